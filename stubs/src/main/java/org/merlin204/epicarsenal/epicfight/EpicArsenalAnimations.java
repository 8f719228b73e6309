// Stand-in: the gun styles mod's animations, by name.
package org.merlin204.epicarsenal.epicfight;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

/**
 * Names only, with none of the real mod's animation data.
 */
public enum EpicArsenalAnimations implements AssetAccessor<StaticAnimation> {
    PISTOL_SHOOT, PISTOL_RELOAD, PISTOL_MELEE, RIFLE_SHOOT, RIFLE_RELOAD, RIFLE_MELEE, SMG_RELOAD,
    SHOTGUN_SHOOT, SHOTGUN_RELOAD, SHOTGUN_MELEE, DUAL_PISTOL_SHOOT, DUAL_PISTOL_RELOAD, DUAL_PISTOL_MELEE,
    MINIGUN_SHOOT, MINIGUN_RELOAD, MINIGUN_MELEE, LAUNCHER_SHOOT, LAUNCHER_RELOAD, LAUNCHER_MELEE,
    BOLT_ACTION_SHOOT, BOLT_ACTION_RELOAD, BOLT_ACTION_MELEE
}
