/*
 * Registers the increase and decrease key mappings and a client tick listener that forwards each
 * press to the server as a boolean through ModNetworking.sendKeyPress, but only when the player's
 * main-hand item is an adjustable ring. Both mappings are static fields, so the listener polls the
 * same two instances that init registers.
 */
package com.example.reshapes;

import com.example.reshapes.item.ArmorReachItem;
import com.example.reshapes.item.AttackSpeedDamageItem;
import com.example.reshapes.item.CriticalDamageItem;
import com.example.reshapes.item.LeapArmorItem;
import com.example.reshapes.item.SpeedHealthItem;
import com.example.reshapes.network.ModNetworking;

import com.mojang.blaze3d.platform.InputConstants;

import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.entity.player.Player;

/**
 * ClientClass - 客户端类
 *
 * 处理客户端相关的功能（按键绑定）
 */
public class ClientClass {

    /**
     * 增加等级的按键绑定
     * 默认键：=（等号键）
     */
    public static final KeyMapping INCREASE_KEY = new KeyMapping(
        "key.reshapes.increase",
        InputConstants.KEY_EQUALS,
        "category.reshapes.keys"
    );

    /**
     * 减少等级的按键绑定
     * 默认键：-（减号键）
     */
    public static final KeyMapping DECREASE_KEY = new KeyMapping(
        "key.reshapes.decrease",
        InputConstants.KEY_MINUS,
        "category.reshapes.keys"
    );

    /**
     * 初始化客户端相关内容
     * 包括注册按键绑定和按键检测
     */
    public static void init() {
        // 注册按键绑定
        KeyMappingRegistry.register(INCREASE_KEY);
        KeyMappingRegistry.register(DECREASE_KEY);

        // 注册客户端 tick 事件，检测按键
        ClientTickEvent.CLIENT_POST.register(client -> {
            // When f_91074_ is null, neither key is polled in this tick.
            Player player = client.f_91074_;
            // Adding another adjustable ring class needs another instanceof test here, or its key
            // presses are discarded.
            if (player != null) {
                // 检查玩家主手是否持有可调节等级的物品
                boolean holdingAdjustable = player.m_21205_().m_41720_() instanceof SpeedHealthItem
                    || player.m_21205_().m_41720_() instanceof AttackSpeedDamageItem
                    || player.m_21205_().m_41720_() instanceof ArmorReachItem
                    || player.m_21205_().m_41720_() instanceof CriticalDamageItem
                    || player.m_21205_().m_41720_() instanceof LeapArmorItem;

                // Presses count only while the main hand holds one of the five adjustable rings;
                // others are dropped. Each true result from m_90859_ sends one packet: true for
                // increase, false for decrease.
                if (holdingAdjustable) {
                    // 检查增加按键
                    while (INCREASE_KEY.m_90859_()) {
                        // 发送按键到服务器
                        ModNetworking.sendKeyPress(true);
                    }

                    // 检查减少按键
                    while (DECREASE_KEY.m_90859_()) {
                        // Every increase packet of a tick goes out before any decrease packet, so
                        // pressing both keys in one tick sends the true packets first.
                        ModNetworking.sendKeyPress(false);
                    }
                } else {
                    // 未持有戒指时的按键直接丢弃，不留到之后
                    while (INCREASE_KEY.m_90859_() || DECREASE_KEY.m_90859_()) {
                    }
                }
            }
        });
    }
}
