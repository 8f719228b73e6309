/*
 * Drives the loaded mod through scene step strings and compares the one-line reports the scene
 * returns. The launcher builds the scene once per JVM, so every test shares its armature registry,
 * listeners and camera setting.
 */
package com.mitedor.arsenalxepxhym;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.Launcher;

import org.junit.jupiter.api.Test;

// Each feature, run as the launcher loads the mod, mixins applied, with the rules it rests on.
class ArsenalXEpicXHYWModTest {
    private static String play(String step) throws Exception {
        return Launcher.start().apply(step);
    }

    // Each style, no style, then the server side, a player shooter and an NPC without patch.
    private static void assertNpcPlays(String action, String kind, String smgGroup) throws Exception {
        for (String style : "PISTOL PISTOL_ALT RIFLE SMG SHOTGUN SHOTGUN_ALT DUAL_PISTOL DUAL_PISTOL_ALT MINIGUN LAUNCHER BOLT_ACTION NONE".split(" ")) {
            // SMG takes the caller's group, NONE falls back to RIFLE, and an _ALT style shares its
            // base group, so fire with PISTOL_ALT must give "played PISTOL_SHOOT".
            String group = style.equals("SMG") ? smgGroup : style.equals("NONE") ? "RIFLE" : style.replace("_ALT", "");
            assertEquals("played " + group + "_" + kind, play(action + ":" + style));
        }
        // A server-side event, a plain player shooter and an unpatched NPC must each play nothing.
        for (String option : ":server :player :bare".split(" ")) assertEquals("none played", play(action + ":PISTOL" + option));
    }

    @Test
    void setupPutsNpcTypesOnBipedArmature() throws Exception {
        // The registry keeps insertion order, so the mod must register the four types in exactly
        // this order.
        assertEquals("{tacz_ct=biped, tacz_mercenary=biped, tacz_security_guard=biped, tacz_t=biped}", Launcher.start().toString());
    }

    @Test
    void npcFirePlaysShootAnimation() throws Exception {
        // Only reload has an SMG animation of its own, so SMG fire and melee expect the RIFLE
        // ones.
        assertNpcPlays("fire", "SHOOT", "RIFLE");
    }

    @Test
    void npcReloadPlaysReloadAnimation() throws Exception {
        assertNpcPlays("reload", "RELOAD", "SMG");
    }

    @Test
    void npcMeleePlaysMeleeAnimation() throws Exception {
        assertNpcPlays("melee", "MELEE", "RIFLE");
    }

    @Test
    void hywAnimatorStandsAsideOnlyForPatchedNpc() throws Exception {
        // A patched NPC's pose is left to the animation mod: the NPC mod's animator and pitch pose
        // are skipped.
        assertEquals("suppressed true, HYW animator false, pitch 0.0", play("pose"));
        // Unpatched, the NPC mod poses the head itself: xRot of 30 degrees becomes 0.5235988
        // radians.
        assertEquals("suppressed false, HYW animator true, pitch 0.5235988", play("pose:bare"));
    }

    @Test
    void flashIsForcedOnlyForThirdPersonHandsUnderFirstPersonCamera() throws Exception {
        // isSelf reads false after drawing, so the forced value must be put back once the gun has
        // been rendered.
        assertEquals("flash true, isSelf false", play("render:THIRD_PERSON_RIGHT_HAND:FIRST_PERSON"));
        assertEquals("flash true, isSelf false", play("render:THIRD_PERSON_LEFT_HAND:FIRST_PERSON"));
        assertEquals("flash false, isSelf false", play("render:GUI:FIRST_PERSON"));
        assertEquals("flash false, isSelf false", play("render:THIRD_PERSON_RIGHT_HAND:THIRD_PERSON_BACK"));
    }
}
