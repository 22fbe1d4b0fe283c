// Stand-in for ItemStack.
package net.minecraft;

import com.google.common.collect.Multimap;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(new class_1792());
    final class_1792 item;
    int damage;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return this == field_8037;
    }

    public int method_7936() {
        return item.maxDamage;
    }

    public int method_7919() {
        return damage;
    }

    public void method_7974(int damage) {
        this.damage = damage;
    }

    public boolean method_7963() {
        return item.maxDamage > 0;
    }

    public Multimap<class_1320, class_1322> method_7926(class_1304 slot) {
        return item.modifiers;
    }

    /**
     * Unlike the game, Unbreaking never skips points here; the random source and player are
     * ignored.
     */
    public boolean method_7970(int amount, class_5819 random, class_3222 player) {
        return method_7963() && (damage += amount) >= item.maxDamage;
    }

    /**
     * Always success here; the game defers to the item.
     */
    public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) {
        return new class_1271<>(class_1269.field_5812, this);
    }

    public class_1269 method_7981(class_1838 context) {
        return class_1269.field_5812;
    }

    public class_1269 method_7920(class_1657 user, class_1309 entity, class_1268 hand) {
        return class_1269.field_5812;
    }
}
