// Stand-in: the NPC mod's gun NPC, noting if the NPC mod's animator ran on it.
package ydmsama.hundred_years_war.main.entity.entities;

import net.minecraft.world.entity.LivingEntity;

public class BaseTaczCombatEntity extends LivingEntity {
    public boolean hywAnimatorRan;
}
