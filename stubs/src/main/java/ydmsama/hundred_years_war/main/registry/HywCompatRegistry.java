// Stand-in: the NPC mod's registry of its gun NPC types, each by its id.
package ydmsama.hundred_years_war.main.registry;

public class HywCompatRegistry {
    public static String getTaczCtEntityType() {
        return "tacz_ct";
    }

    public static String getTaczMercenaryEntityType() {
        return "tacz_mercenary";
    }

    public static String getTaczSecurityGuardEntityType() {
        return "tacz_security_guard";
    }

    public static String getTaczTEntityType() {
        return "tacz_t";
    }
}
