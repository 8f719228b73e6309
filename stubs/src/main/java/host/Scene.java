// Stand-in for the game, run in the launcher's class loader: loads the mod as the loader does, then
// plays scene steps and tells what the mod's code did.
package host;

import java.util.List;
import java.util.function.Function;

import com.tacz.guns.api.event.common.GunFireEvent;
import com.tacz.guns.api.event.common.GunMeleeEvent;
import com.tacz.guns.api.event.common.GunReloadEvent;
import com.tacz.guns.client.model.functional.MuzzleFlashRender;
import com.tacz.guns.client.renderer.item.GunItemRendererWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import ydmsama.hundred_years_war.client.utils.HywTaczNpcAnimationCompat;
import ydmsama.hundred_years_war.main.entity.entities.BaseTaczCombatEntity;

import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class Scene implements Function<String, String> {
    private final IEventBus gameBus = new IEventBus();

    public Scene(String modClass, List<String> subscribers) throws Exception {
        var modBus = new IEventBus();
        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(modBus);
        Class.forName(modClass).getConstructor().newInstance();
        var setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        // Queued work runs at once on this thread after this one mod's setup, whereas the real
        // loader runs it on the main thread after every mod's setup.
        setup.work.forEach(Runnable::run);
        // All subscribers join the one game bus, whereas the real loader honours each
        // EventBusSubscriber's bus and dist settings.
        for (String subscriber : subscribers) gameBus.register(Class.forName(subscriber));
    }

    @Override
    public String toString() {
        return Armatures.REGISTRY.toString();
    }

    // fire|reload|melee:STYLE[:server|:player|:bare], pose[:bare], render:CONTEXT:CAMERA
    @Override
    public String apply(String step) {
        String[] part = (step + "::").split(":", -1);
        try {
            switch (part[0]) {
                case "fire", "reload", "melee" -> {
                    var shooter = part[2].equals("player") ? new LivingEntity() : new BaseTaczCombatEntity();
                    var patch = part[2].equals("bare") ? null : new LivingEntityPatch<>(shooter);
                    var gun = new ItemStack(part[1]);
                    var side = part[2].equals("server") ? LogicalSide.SERVER : LogicalSide.CLIENT;
                    gameBus.post(part[0].equals("fire") ? new GunFireEvent(shooter, gun, side)
                            : part[0].equals("reload") ? new GunReloadEvent(shooter, gun, side) : new GunMeleeEvent(shooter, gun, side));
                    return patch == null || patch.playing == null ? "none played" : "played " + patch.playing;
                }
                case "pose" -> {
                    var npc = new BaseTaczCombatEntity();
                    if (!part[1].equals("bare")) new LivingEntityPatch<>(npc);
                    var model = new HumanoidModel<BaseTaczCombatEntity>();
                    boolean suppressed = HywTaczNpcAnimationCompat.shouldSuppressVanillaThirdPersonPose(npc);
                    HywTaczNpcAnimationCompat.playAnimation(npc, 0.5F);
                    HywTaczNpcAnimationCompat.applyManualPitchPose(npc, model, 1F);
                    return "suppressed " + suppressed + ", HYW animator " + npc.hywAnimatorRan + ", pitch " + model.headXRot;
                }
                case "render" -> {
                    Minecraft.m_91087_().f_91066_.cameraType = Minecraft.CameraType.valueOf(part[2]);
                    var renderer = new GunItemRendererWrapper();
                    renderer.renderByItem(new ItemStack("RIFLE"), ItemDisplayContext.valueOf(part[1]), null, null, 0, 0);
                    return "flash " + renderer.muzzleFlashDrawn + ", isSelf " + MuzzleFlashRender.isSelf;
                }
                default -> throw new IllegalArgumentException();
            }
        } catch (IllegalArgumentException e) {
            return "cannot read this step";
        }
    }
}
