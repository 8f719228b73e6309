/*
 * Registers a listener on the mod event bus at construction. On common setup, it queues work that
 * binds four HYW TACZ NPC entity types to Epic Fight's biped armature. Those bindings let Epic
 * Fight attach a patch to these NPCs, and the event bridge and mixins check for that patch.
 */
package com.mitedor.arsenalxepxhym;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import ydmsama.hundred_years_war.main.registry.HywCompatRegistry;

import yesman.epicfight.gameasset.Armatures;

@Mod(ArsenalXEpicXHYWMod.MOD_ID)
public class ArsenalXEpicXHYWMod {
    public static final String MOD_ID = "arsenalxepxhym";
    public static final String NAME = "Arsenal x Epic Fight x HYW";

    public ArsenalXEpicXHYWMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // FMLCommonSetupEvent is a mod lifecycle event, so the listener must go on the mod bus and
        // not the Forge game bus.
        modEventBus.addListener(ArsenalXEpicXHYWMod::commonSetup);
    }

    @SubscribeEvent
    public static void commonSetup(final FMLCommonSetupEvent event) {
        // Common setup runs in parallel across mods, so enqueueWork defers the armature
        // registration to run on the main thread afterwards.
        event.enqueueWork(ArsenalXEpicXHYWMod::registerNpcArmatures);
    }

    /**
     * Every listed type uses BIPED. Any new NPC type needs its own line here.
     */
    private static void registerNpcArmatures() {
        Armatures.registerEntityTypeArmature(HywCompatRegistry.getTaczCtEntityType(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(HywCompatRegistry.getTaczMercenaryEntityType(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(HywCompatRegistry.getTaczSecurityGuardEntityType(), Armatures.BIPED);
        Armatures.registerEntityTypeArmature(HywCompatRegistry.getTaczTEntityType(), Armatures.BIPED);
    }
}
