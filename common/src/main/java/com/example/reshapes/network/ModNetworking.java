/*
 * Carries a one-boolean message from client to server that raises or lowers the stored level of
 * one adjustable item the player holds or wears. sendKeyPress writes the flag, and the receiver
 * set up by register reads it, then queues the lookup and level change through context.queue. The
 * lookup checks the main hand, then the off hand, then accessory slots through findItemInCurios.
 * The reflective Curios and Trinkets handles are cached in static fields, and every caller shares
 * them, SetEffectManager included.
 */
package com.example.reshapes.network;

import com.example.reshapes.ModItems;
import com.example.reshapes.config.ConfigHandler;
import com.example.reshapes.config.ModConfig;
import com.example.reshapes.item.ArmorReachItem;
import com.example.reshapes.item.AttackSpeedDamageItem;
import com.example.reshapes.item.CriticalDamageItem;
import com.example.reshapes.item.LeapArmorItem;
import com.example.reshapes.item.SpeedHealthItem;

import dev.architectury.networking.NetworkManager;
import dev.architectury.platform.Platform;

import io.netty.buffer.Unpooled;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ModNetworking {
    /**
     * register and sendKeyPress both use this id, so a packet reaches the receiver only while both
     * sides use the same value.
     */
    public static final ResourceLocation KEY_PRESS_PACKET_ID = new ResourceLocation("reshapes", "key_press");

    public static void register() {
        NetworkManager.registerReceiver(NetworkManager.Side.C2S, KEY_PRESS_PACKET_ID, (buf, context) -> {
            // The flag is read here, outside the queued task, so the task captures a plain boolean
            // instead of the buffer; true means increase.
            final boolean increase = buf.readBoolean();
            context.queue(() -> {
                ServerPlayer player = (ServerPlayer) context.getPlayer();

                // Items are tried in a fixed priority: speed-health, attack-speed, armor-reach,
                // critical-damage, then leap-armor. The first match is adjusted and the return
                // skips the rest, so one key press changes at most one item even when several are
                // present.
                ItemStack speedItem = findItem(player, SpeedHealthItem.class, ModItems.SPEED_HEALTH_ITEM);
                if (!speedItem.m_41619_()) {
                    handleLevelAdjustment(player, speedItem, increase, "speed_health");
                    return;
                }

                ItemStack spdDamageItem = findItem(player, AttackSpeedDamageItem.class, ModItems.ATTACK_SPEED_DAMAGE_ITEM);
                if (!spdDamageItem.m_41619_()) {
                    handleLevelAdjustment(player, spdDamageItem, increase, "attack_speed");
                    return;
                }

                ItemStack reachItem = findItem(player, ArmorReachItem.class, ModItems.ARMOR_REACH_ITEM);
                if (!reachItem.m_41619_()) {
                    handleLevelAdjustment(player, reachItem, increase, "armor_reach");
                    return;
                }

                ItemStack critItem = findItem(player, CriticalDamageItem.class, ModItems.CRITICAL_DAMAGE_ITEM);
                if (!critItem.m_41619_()) {
                    handleLevelAdjustment(player, critItem, increase, "critical_damage");
                    return;
                }

                ItemStack leapItem = findItem(player, LeapArmorItem.class, ModItems.LEAP_ARMOR_RING);
                if (!leapItem.m_41619_()) {
                    handleLevelAdjustment(player, leapItem, increase, "leap_armor");
                }
            });
        });
    }

    /**
     * Reads the level through the item type's static getLevel, moves it one step toward the
     * requested bound, writes it back with setLevel and shows the new value. Only leap_armor takes
     * its bounds and step from config; the other four types use -100 to 100 with step 1.
     */
    private static void handleLevelAdjustment(ServerPlayer player, ItemStack stack, boolean increase, String itemType) {
        // Read per-item level limits from config
        ModConfig config = ConfigHandler.getConfig();
        
        int maxLevel = 100;
        int minLevel = -100;
        int step = 1;
        
        // Get current level and config settings
        int currentLevel = switch (itemType) {
            case "speed_health" -> SpeedHealthItem.getLevel(stack);
            case "attack_speed" -> AttackSpeedDamageItem.getLevel(stack);
            case "armor_reach" -> ArmorReachItem.getLevel(stack);
            case "critical_damage" -> CriticalDamageItem.getLevel(stack);
            case "leap_armor" -> {
                int level = LeapArmorItem.getLevel(stack);
                maxLevel = config.leapArmorMaxLevel;
                minLevel = config.leapArmorMinLevel;
                step = config.leapArmorStep;
                yield level;
            }
            default -> 0;
        };
        
        // Each change is clamped to the bound. With max 100 and step 1, level 99 becomes 100 and a
        // further press leaves it at 100. With a config step of 5 and max 12, level 10 becomes
        // min(12, 15) = 12.
        int newLevel = currentLevel;
        if (increase) {
            if (currentLevel < maxLevel) {
                newLevel = Math.min(maxLevel, currentLevel + step);
            }
        } else {
            if (currentLevel > minLevel) {
                newLevel = Math.max(minLevel, currentLevel - step);
                // Heal 1% of max health when lowering the level
                if ("speed_health".equals(itemType)) {
                    float maxHealth = player.m_21233_();
                    player.m_5634_(maxHealth * 0.01f);
                }
            }
        }

        // At a bound nothing is written or shown, so repeated presses at a limit do nothing
        // visible.
        if (newLevel != currentLevel) {
            String langKey = "";
            switch (itemType) {
                case "speed_health":
                    SpeedHealthItem.setLevel(stack, newLevel);
                    langKey = "item.reshapes.speed_health_item.actionbar";
                    break;
                case "attack_speed":
                    AttackSpeedDamageItem.setLevel(stack, newLevel);
                    langKey = "item.reshapes.attack_speed_damage_item.actionbar";
                    break;
                case "armor_reach":
                    ArmorReachItem.setLevel(stack, newLevel);
                    langKey = "item.reshapes.armor_reach_item.actionbar";
                    break;
                case "critical_damage":
                    CriticalDamageItem.setLevel(stack, newLevel);
                    langKey = "item.reshapes.critical_damage_item.actionbar";
                    break;
                case "leap_armor":
                    LeapArmorItem.setLevel(stack, newLevel);
                    langKey = "item.reshapes.leap_armor_ring.actionbar";
                    break;
            }

            // newLevel is the single argument formatted into the translation key chosen by the
            // switch above.
            player.m_5661_(Component.m_237110_(langKey, newLevel), true);

            // This is an identity comparison: the stack goes back into whichever hand holds this
            // exact object. A stack found in an accessory slot matches neither hand, so it is left
            // where it is.
            if (player.m_21205_() == stack) {
                player.m_21008_(InteractionHand.MAIN_HAND, stack);
            } else if (player.m_21206_() == stack) {
                player.m_21008_(InteractionHand.OFF_HAND, stack);
            }
        }
    }

    /**
     * The hand checks accept subclasses through isInstance, but the accessory lookup only receives
     * the single Item from itemSupplier, so the two checks can disagree for subclass items.
     */
    private static ItemStack findItem(ServerPlayer player, Class<?> itemClass, Supplier<Item> itemSupplier) {
        if (itemClass.isInstance(player.m_21205_().m_41720_())) {
            return player.m_21205_();
        }
        if (itemClass.isInstance(player.m_21206_().m_41720_())) {
            return player.m_21206_();
        }
        return findItemInCurios(player, itemSupplier);
    }

    // ===================================================================================================
    // Curios and Trinkets Compatibility
    // ===================================================================================================
    private static Method curiosFindMethod = null;
    /**
     * Created together with curiosFindMethod on the first call and reused for every later
     * invocation.
     */
    private static Object curiosHelper = null;
    /**
     * Once set, the Curios branch is skipped for as long as the class stays loaded, even when the
     * exception came from a single lookup.
     */
    private static boolean curiosReflectFailed = false;

    /**
     * Finds an item in any compatible trinket slot (Curios or Trinkets) using reflection to avoid hard dependencies.
     *
     * @param entity       The living entity to search.
     * @param itemSupplier A supplier providing the Item instance to look for.
     * @return The found ItemStack, or ItemStack.EMPTY if not found.
     */
    public static ItemStack findItemInCurios(LivingEntity entity, Supplier<Item> itemSupplier) {
        // --- Curios Check ---
        if (Platform.isModLoaded("curios") && !curiosReflectFailed) {
            try {
                // curiosHelper is assigned before curiosFindMethod, so a null method means both
                // still need resolving.
                if (curiosFindMethod == null) {
                    Class<?> apiClass = Class.forName("top.theillusivec4.curios.api.CuriosApi");
                    Method getHelperMethod = apiClass.getMethod("getCuriosHelper");
                    curiosHelper = getHelperMethod.invoke(null);

                    Class<?> helperClass = curiosHelper.getClass();
                    curiosFindMethod = helperClass.getMethod("findFirstCurio", LivingEntity.class, Item.class);
                }

                // Invoke findFirstCurio
                Object optionalResult = curiosFindMethod.invoke(curiosHelper, entity, itemSupplier.get());

                // A result that is not a present Optional does not return here; it falls through
                // to the Trinkets check.
                if (optionalResult instanceof Optional<?> optional && optional.isPresent()) {
                    Object slotResult = optional.get();
                    // The accessor is looked up on every hit, because the result's class is known
                    // only at runtime.
                    Method stackGetter = slotResult.getClass().getMethod("stack");
                    return (ItemStack) stackGetter.invoke(slotResult);
                }
            } catch (Exception ignored) {
                curiosReflectFailed = true;
            }
        }

        // --- Trinkets Check ---
        if (Platform.isModLoaded("trinkets") && !trinketsReflectFailed) {
            try {
                // Only the API entry point is cached; the component's methods are resolved on
                // every call.
                if (trinketsFindMethod == null) {
                    Class<?> apiClass = Class.forName("dev.emi.trinkets.api.TrinketsApi");
                    trinketsFindMethod = apiClass.getMethod("getTrinketComponent", LivingEntity.class);
                }

                Object optionalComponent = trinketsFindMethod.invoke(null, entity);
                // When no component is present there is no match, and the method ends with the
                // fallback stack.
                if (optionalComponent instanceof Optional<?> optional && optional.isPresent()) {
                    Object component = optional.get();
                    // TrinketComponent.isEquipped(matchItem)
                    Method isEquippedMethod = component.getClass().getMethod("isEquipped", Item.class);
                    boolean isEquipped = (boolean) isEquippedMethod.invoke(component, itemSupplier.get());

                    // isEquipped is checked before getEquipped. When several copies are worn, the
                    // first list entry is used.
                    if (isEquipped) {
                        // TrinketComponent.getEquipped(matchItem) returns List<Pair<SlotReference, ItemStack>>
                        Method getEquippedMethod = component.getClass().getMethod("getEquipped", Item.class);
                        List<?> equippedList = (List<?>) getEquippedMethod.invoke(component, itemSupplier.get());

                        if (!equippedList.isEmpty()) {
                            Object pair = equippedList.get(0);
                            // Pair<SlotReference, ItemStack>.getRight()
                            Method getRightMethod = pair.getClass().getMethod("getRight");
                            return (ItemStack) getRightMethod.invoke(pair);
                        }
                    }
                }
            } catch (Exception ignored) {
                trinketsReflectFailed = true;
            }
        }

        // Reached when neither mod is loaded, both branches are latched off, or neither one found
        // the item; callers test the result with m_41619_.
        return ItemStack.f_41583_;
    }

    /**
     * These fields are declared below their use, but they are initialized when the class loads,
     * before any method runs.
     */
    private static Method trinketsFindMethod = null;
    private static boolean trinketsReflectFailed = false;

    // ===================================================================================================

    public static void sendKeyPress(boolean increase) {
        // Runs on the client. The single boolean is the whole payload, matching the one
        // readBoolean in register.
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeBoolean(increase);
        NetworkManager.sendToServer(KEY_PRESS_PACKET_ID, buf);
    }
}
