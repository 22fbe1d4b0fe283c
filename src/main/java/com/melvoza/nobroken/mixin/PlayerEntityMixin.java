/*
 * Cancels a class_1657's attack at its start when the main-hand stack is non-empty, method_7963 is
 * true and its damage is at or past maxDamage - 1.
 */
package com.melvoza.nobroken.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerEntityMixin {

    // Blocks attacks while the main-hand item is at its last point of durability
    @Inject(at = @At("HEAD"), method = "attack", cancellable = true)
    public void onAttack(class_1297 target, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        class_1799 stack = player.method_5998(class_1268.field_5808);

        // With maxDamage 250, damage 249 cancels the attack, and an empty hand never does; unlike
        // the other hooks, any item kind counts here.
        if (!stack.method_7960() && stack.method_7963() && stack.method_7919() >= stack.method_7936() - 1) {
            ci.cancel();
        }
    }
}
