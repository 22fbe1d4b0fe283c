/*
 * Keeps five item kinds of a class_1799 stack from going past maxDamage - 1 and, for four of them,
 * makes use actions return early at that point. The damage hook clamps the damage and cancels
 * before the original runs, and the three use hooks share that threshold through isAlmostBroken.
 */
package com.melvoza.nobroken.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1811;
import net.minecraft.class_1819;
import net.minecraft.class_1831;
import net.minecraft.class_1835;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ItemMixin {

    /**
     * Shadows bind to the target's own methods, so calls on this reach class_1799 directly.
     */
    @Shadow
    public abstract class_1792 method_7909();

    @Shadow
    public abstract int method_7936();

    @Shadow
    public abstract int method_7919();

    @Shadow
    public abstract void method_7974(int damage);

    @Shadow
    public abstract boolean method_7963();

    // Keeps armor, tools, ranged weapons, shears and tridents at one point of durability instead of breaking
    @Inject(at = @At("HEAD"), method = "damage(ILnet/minecraft/util/math/random/Random;Lnet/minecraft/server/network/ServerPlayerEntity;)Z", cancellable = true)
    public void damage(int amount, class_5819 random, class_3222 player, CallbackInfoReturnable<Boolean> cir) {
        class_1792 item = this.method_7909();
        // Any other item skips both branches, and the original method applies the damage
        // unchanged.
        if (item instanceof class_1738 || item instanceof class_1831 || item instanceof class_1811 || item instanceof class_1819 || item instanceof class_1835) {
            int maxDamage = this.method_7936();
            int currentDamage = this.method_7919();
            // With maxDamage 250, a currentDamage of 249 lands here, so damage stays at 249 and
            // false is returned without running the original.
            if (currentDamage >= maxDamage - 1) {
                this.method_7974(maxDamage - 1);
                cir.setReturnValue(false);
            } else if (currentDamage + amount >= maxDamage) {
                this.method_7974(maxDamage - 1);
                cir.setReturnValue(false);
            }
        }
    }

    @Inject(at = @At("HEAD"), method = "use", cancellable = true)
    public void use(class_1937 world, class_1657 user, class_1268 hand, CallbackInfoReturnable<class_1271<class_1799>> cir) {
        // class_1738 items are not covered here, so they still run the original use even at the
        // threshold.
        if (isWeaponOrTool() && isAlmostBroken()) {
            // Returning early skips the original use; the stack itself is passed into method_22431
            // as the result.
            cir.setReturnValue(class_1271.method_22431((class_1799) (Object) this));
        }
    }

    @Inject(at = @At("HEAD"), method = "useOnBlock", cancellable = true)
    public void useOnBlock(class_1838 context, CallbackInfoReturnable<class_1269> cir) {
        if (isWeaponOrTool() && isAlmostBroken()) {
            cir.setReturnValue(class_1269.field_5814);
        }
    }

    @Inject(at = @At("HEAD"), method = "useOnEntity", cancellable = true)
    public void useOnEntity(class_1657 user, class_1309 entity, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        if (isWeaponOrTool() && isAlmostBroken()) {
            cir.setReturnValue(class_1269.field_5814);
        }
    }

    /**
     * Same type check as the damage hook, minus class_1738.
     */
    private boolean isWeaponOrTool() {
        class_1792 item = this.method_7909();
        return item instanceof class_1831 || item instanceof class_1811 || item instanceof class_1819 || item instanceof class_1835;
    }

    /**
     * Items for which method_7963 is false never count as almost broken, whatever method_7919
     * returns.
     */
    private boolean isAlmostBroken() {
        if (!this.method_7963()) return false;
        return this.method_7919() >= this.method_7936() - 1;
    }
}
