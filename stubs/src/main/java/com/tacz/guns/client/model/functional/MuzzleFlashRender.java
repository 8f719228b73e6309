// Stand-in: the gun mod's muzzle flash, drawn only while isSelf.
package com.tacz.guns.client.model.functional;

public class MuzzleFlashRender {
    public static boolean isSelf;
}
