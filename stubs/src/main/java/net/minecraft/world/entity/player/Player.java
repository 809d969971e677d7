package net.minecraft.world.entity.player;

import dev.architectury.event.events.common.TickEvent;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Stand-in for the game's player: experience, hunger, inventory, messages and the melee attack. */
public abstract class Player extends LivingEntity {
    /** experienceLevel */
    public int f_36078_;
    /** totalExperience */
    public int f_36079_;
    /** experienceProgress */
    public float f_36080_;
    public boolean sprinting;
    /** Chat lines shown to this player, in order. */
    public final List<Component> messages = new ArrayList<>();
    /** The last action-bar line shown to this player. */
    public Component actionBar;
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();

    protected Player(EntityType<? extends Player> type, Level level) {
        super(type, level);
    }

    /** createAttributes */
    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.createLivingAttributes().add(Attributes.f_22281_, 1.0).add(Attributes.f_22279_, 0.1)
                .m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_);
    }

    /** One tick, after which the platform's player-tick event fires. */
    @Override
    public void tick() {
        super.tick();
        TickEvent.PLAYER_POST.invoker().tick(this);
    }

    /**
     * attack: the attack damage, times the critical-hit hook's modifier on a critical hit (a falling,
     * not sprinting attack), dealt as a player attack. The critical flag is stored three times, as the
     * game and its loader do: the last store is whether the hook returned a result.
     */
    public void m_5706_(Entity target) {
        if (!(target instanceof LivingEntity)) return;
        float damage = (float) this.m_21133_(Attributes.f_22281_);
        boolean strong = true;
        boolean knockback = strong && this.sprinting;
        boolean crit = strong && this.fallDistance > 0.0F && !this.onGround;
        crit = crit && !this.sprinting;
        CriticalHit hit = criticalHitHook(crit, crit ? 1.5F : 1.0F);
        crit = hit != null;
        if (crit) damage *= hit.damageModifier();
        if (knockback) this.sprinting = false;
        target.m_6469_(this.m_269291_().playerAttack(this), damage);
    }

    /** The loader's critical-hit hook: the hit's result, or null when it is not critical; no listener changes it here. */
    private static CriticalHit criticalHitHook(boolean vanillaCritical, float damageModifier) {
        return vanillaCritical ? new CriticalHit(damageModifier) : null;
    }

    /** The loader's critical-hit result: the damage modifier of a critical hit. */
    private record CriticalHit(float damageModifier) {
    }

    /** getFoodData */
    public FoodData m_36324_() {
        return foodData;
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    /** displayClientMessage: true puts it on the action bar */
    public void m_5661_(Component message, boolean actionBar) {
        if (actionBar) this.actionBar = message;
        else messages.add(message);
    }

    @Override
    public void m_213846_(Component message) {
        messages.add(message);
    }

    @Override
    public ItemStack m_21205_() {
        return inventory.f_35974_.get(inventory.selected);
    }

    @Override
    public ItemStack m_21206_() {
        return inventory.offhand.get(0);
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.selected, stack);
        else inventory.offhand.set(0, stack);
    }

    @Override
    public Iterable<ItemStack> m_6168_() {
        return inventory.f_35975_;
    }
}
