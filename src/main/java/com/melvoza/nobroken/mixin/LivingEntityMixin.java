/*
 * After each tick of a class_1309, walks every class_1304 slot and looks for a non-empty stack of
 * one of five item kinds at or past maxDamage - 1. For each such stack it removes the stack's
 * attribute modifiers from the entity's matching attribute instances. Stacks below the threshold,
 * and other item kinds, are left untouched.
 */
package com.melvoza.nobroken.mixin;

import com.google.common.collect.Multimap;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_1811;
import net.minecraft.class_1819;
import net.minecraft.class_1831;
import net.minecraft.class_1835;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    // Strips attribute modifiers of equipped items that are at their last point of durability
    @Inject(method = "tick", at = @At("TAIL"))
    private void removeBrokenArmorModifiers(CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;

        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = entity.method_6118(slot);
            // The five branches run the same threshold test and differ only in item type, so the
            // order of the branches does not change the outcome.
            if (!stack.method_7960() && stack.method_7909() instanceof class_1738) {
                // With maxDamage 250, a method_7919 value of 249 triggers removal, and method_7963
                // being false skips it.
                if (stack.method_7963() && stack.method_7919() >= stack.method_7936() - 1) {
                    removeItemModifiers(entity, stack, slot);
                }
            } else if (!stack.method_7960() && stack.method_7909() instanceof class_1831) {
                if (stack.method_7963() && stack.method_7919() >= stack.method_7936() - 1) {
                    removeItemModifiers(entity, stack, slot);
                }
            } else if (!stack.method_7960() && stack.method_7909() instanceof class_1811) {
                if (stack.method_7963() && stack.method_7919() >= stack.method_7936() - 1) {
                    removeItemModifiers(entity, stack, slot);
                }
            } else if (!stack.method_7960() && stack.method_7909() instanceof class_1819) {
                if (stack.method_7963() && stack.method_7919() >= stack.method_7936() - 1) {
                    removeItemModifiers(entity, stack, slot);
                }
            } else if (!stack.method_7960() && stack.method_7909() instanceof class_1835) {
                if (stack.method_7963() && stack.method_7919() >= stack.method_7936() - 1) {
                    removeItemModifiers(entity, stack, slot);
                }
            }
        }
    }

    private void removeItemModifiers(class_1309 entity, class_1799 stack, class_1304 slot) {
        // Modifiers are looked up on the stack for this particular slot, so only the ones it
        // yields for the slot it occupies are removed.
        Multimap<class_1320, class_1322> modifiers = stack.method_7926(slot);

        for (class_1320 attribute : modifiers.keySet()) {
            class_1324 instance = entity.method_5996(attribute);
            // Attributes the entity does not have yield null and are skipped.
            if (instance != null) {
                for (class_1322 modifier : modifiers.get(attribute)) {
                    // The method_6196 guard means method_6202 only sees modifiers the instance
                    // reports holding, which matters because this runs every tick.
                    if (instance.method_6196(modifier)) {
                        instance.method_6202(modifier);
                    }
                }
            }
        }
    }
}
