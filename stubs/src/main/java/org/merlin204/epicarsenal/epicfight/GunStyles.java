// Stand-in: the gun styles mod's styles.
package org.merlin204.epicarsenal.epicfight;

public enum GunStyles {
    PISTOL, PISTOL_ALT, RIFLE, SMG, SHOTGUN, SHOTGUN_ALT, DUAL_PISTOL, DUAL_PISTOL_ALT, MINIGUN, LAUNCHER, BOLT_ACTION
}
