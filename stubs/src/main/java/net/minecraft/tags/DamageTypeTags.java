package net.minecraft.tags;

import java.util.Set;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

/** Stand-in for the game's damage type tags the mod reads. */
public final class DamageTypeTags {
    /** is_fire */
    public static final TagKey<DamageType> f_268745_ = new TagKey<>("is_fire", Set.of(DamageTypes.ON_FIRE, DamageTypes.IN_FIRE, DamageTypes.LAVA));
    /** witch_resistant_to: magic damage */
    public static final TagKey<DamageType> f_268419_ = new TagKey<>("witch_resistant_to", Set.of(DamageTypes.f_268515_, DamageTypes.f_268530_));
    /** bypasses_armor */
    public static final TagKey<DamageType> f_268524_ = new TagKey<>("bypasses_armor", Set.of(DamageTypes.f_268515_, DamageTypes.f_268530_, DamageTypes.f_268724_, DamageTypes.ON_FIRE, DamageTypes.FALL));
    /** bypasses_invulnerability */
    public static final TagKey<DamageType> f_268549_ = new TagKey<>("bypasses_invulnerability", Set.of(DamageTypes.f_268724_));
    /** is_fall */
    public static final TagKey<DamageType> f_268490_ = new TagKey<>("is_fall", Set.of(DamageTypes.FALL));
}
