/*
 * Plays Epic Fight gun animations on HYW TACZ NPCs when TACZ fires, reloads or melees with a gun.
 * Each of the three handlers applies the same checks in the same order. It skips the logical
 * server, keeps only BaseTaczCombatEntity actors, and requires an Epic Fight LivingEntityPatch. It
 * then reads the GunStyles value from the gun stack, maps it through the matching lookup method,
 * and plays the result on the patch. The three lookup methods are plain style-to-animation tables,
 * and each ends with a rifle fallback.
 */
package com.mitedor.arsenalxepxhym.event;

import com.tacz.guns.api.event.common.GunFireEvent;
import com.tacz.guns.api.event.common.GunMeleeEvent;
import com.tacz.guns.api.event.common.GunReloadEvent;
import com.mitedor.arsenalxepxhym.ArsenalXEpicXHYWMod;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.merlin204.epicarsenal.epicfight.EpicArsenalAnimations;
import org.merlin204.epicarsenal.epicfight.GunStyles;
import org.merlin204.epicarsenal.epicfight.item.GunCapability;

import ydmsama.hundred_years_war.main.entity.entities.BaseTaczCombatEntity;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

@Mod.EventBusSubscriber(modid = ArsenalXEpicXHYWMod.MOD_ID)
public class HywNpcEpicArsenalEventBridge {

    @SubscribeEvent
    public static void onNpcFire(GunFireEvent event) {
        // The handler runs only on the logical client, because it returns immediately on the
        // server side.
        if (event.getLogicalSide().isServer()) return;
        // The pattern check drops players and any other shooter, so only HYW TACZ NPCs are
        // animated.
        if (!(event.getShooter() instanceof BaseTaczCombatEntity npc)) return;

        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(npc, LivingEntityPatch.class);
        // An NPC with no Epic Fight patch gets no animation. TACZ's own handling of the event is
        // left as it is.
        if (patch == null) return;

        // The style is read from the fired stack, so an NPC that swaps guns picks up the new style
        // on its next shot.
        GunStyles style = GunCapability.getGunStyle(event.getGunItemStack());
        // Example: a PISTOL_ALT gun maps to PISTOL_SHOOT. A null or unlisted style fails every
        // comparison and maps to RIFLE_SHOOT.
        AssetAccessor<? extends StaticAnimation> anim = getShootAnimation(style);
        patch.playAnimationSynchronized(anim, 0.0F);
    }

    @SubscribeEvent
    public static void onNpcReload(GunReloadEvent event) {
        if (event.getLogicalSide().isServer()) return;
        // Reload events expose the actor through getEntity and not getShooter. Apart from that,
        // the guard is the same as in the fire handler.
        if (!(event.getEntity() instanceof BaseTaczCombatEntity npc)) return;

        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(npc, LivingEntityPatch.class);
        if (patch == null) return;

        GunStyles style = GunCapability.getGunStyle(event.getGunItemStack());
        // SMG guns land on SMG_RELOAD here, while the fire and melee handlers treat them as
        // rifles.
        AssetAccessor<? extends StaticAnimation> anim = getReloadAnimation(style);
        patch.playAnimationSynchronized(anim, 0.0F);
    }

    @SubscribeEvent
    public static void onNpcMelee(GunMeleeEvent event) {
        if (event.getLogicalSide().isServer()) return;
        if (!(event.getShooter() instanceof BaseTaczCombatEntity npc)) return;

        LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(npc, LivingEntityPatch.class);
        if (patch == null) return;

        GunStyles style = GunCapability.getGunStyle(event.getGunItemStack());
        // Melee uses the same style grouping as shooting.
        AssetAccessor<? extends StaticAnimation> anim = getMeleeAnimation(style);
        patch.playAnimationSynchronized(anim, 0.0F);
    }

    /**
     * Styles are compared with ==, so a null style is handled without an exception. Each _ALT
     * style shares the animation of its base style.
     */
    private static AssetAccessor<? extends StaticAnimation> getShootAnimation(GunStyles style) {
        if (style == GunStyles.PISTOL || style == GunStyles.PISTOL_ALT)
            return EpicArsenalAnimations.PISTOL_SHOOT;
        if (style == GunStyles.RIFLE || style == GunStyles.SMG)
            return EpicArsenalAnimations.RIFLE_SHOOT;
        if (style == GunStyles.SHOTGUN || style == GunStyles.SHOTGUN_ALT)
            return EpicArsenalAnimations.SHOTGUN_SHOOT;
        if (style == GunStyles.DUAL_PISTOL || style == GunStyles.DUAL_PISTOL_ALT)
            return EpicArsenalAnimations.DUAL_PISTOL_SHOOT;
        if (style == GunStyles.MINIGUN)
            return EpicArsenalAnimations.MINIGUN_SHOOT;
        if (style == GunStyles.LAUNCHER)
            return EpicArsenalAnimations.LAUNCHER_SHOOT;
        if (style == GunStyles.BOLT_ACTION)
            return EpicArsenalAnimations.BOLT_ACTION_SHOOT;
        // This fallback covers null and any style not listed above.
        return EpicArsenalAnimations.RIFLE_SHOOT;
    }

    /**
     * This table differs from the shoot and melee tables only in giving SMG its own reload
     * animation.
     */
    private static AssetAccessor<? extends StaticAnimation> getReloadAnimation(GunStyles style) {
        if (style == GunStyles.PISTOL || style == GunStyles.PISTOL_ALT)
            return EpicArsenalAnimations.PISTOL_RELOAD;
        if (style == GunStyles.RIFLE)
            return EpicArsenalAnimations.RIFLE_RELOAD;
        if (style == GunStyles.SMG)
            return EpicArsenalAnimations.SMG_RELOAD;
        if (style == GunStyles.SHOTGUN || style == GunStyles.SHOTGUN_ALT)
            return EpicArsenalAnimations.SHOTGUN_RELOAD;
        if (style == GunStyles.DUAL_PISTOL || style == GunStyles.DUAL_PISTOL_ALT)
            return EpicArsenalAnimations.DUAL_PISTOL_RELOAD;
        if (style == GunStyles.MINIGUN)
            return EpicArsenalAnimations.MINIGUN_RELOAD;
        if (style == GunStyles.LAUNCHER)
            return EpicArsenalAnimations.LAUNCHER_RELOAD;
        if (style == GunStyles.BOLT_ACTION)
            return EpicArsenalAnimations.BOLT_ACTION_RELOAD;
        // Unlisted or null styles reload with the rifle animation.
        return EpicArsenalAnimations.RIFLE_RELOAD;
    }

    /**
     * This table groups styles exactly as getShootAnimation does, with RIFLE and SMG sharing one
     * animation.
     */
    private static AssetAccessor<? extends StaticAnimation> getMeleeAnimation(GunStyles style) {
        if (style == GunStyles.PISTOL || style == GunStyles.PISTOL_ALT)
            return EpicArsenalAnimations.PISTOL_MELEE;
        if (style == GunStyles.RIFLE || style == GunStyles.SMG)
            return EpicArsenalAnimations.RIFLE_MELEE;
        if (style == GunStyles.SHOTGUN || style == GunStyles.SHOTGUN_ALT)
            return EpicArsenalAnimations.SHOTGUN_MELEE;
        if (style == GunStyles.DUAL_PISTOL || style == GunStyles.DUAL_PISTOL_ALT)
            return EpicArsenalAnimations.DUAL_PISTOL_MELEE;
        if (style == GunStyles.MINIGUN)
            return EpicArsenalAnimations.MINIGUN_MELEE;
        if (style == GunStyles.LAUNCHER)
            return EpicArsenalAnimations.LAUNCHER_MELEE;
        if (style == GunStyles.BOLT_ACTION)
            return EpicArsenalAnimations.BOLT_ACTION_MELEE;
        // Unlisted or null styles fall back to the rifle melee animation.
        return EpicArsenalAnimations.RIFLE_MELEE;
    }
}
