/*
 * Tests expect items given a maximum damage of 250 to stop one point short of breaking, and stacks
 * at 249 to fail use calls, lose equipment modifiers after method_5773 and deal no hit, while less
 * worn or undamageable stacks keep working.
 */
package com.melvoza.nobroken;

import static net.minecraft.class_1269.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class NoBrokenTest {

    /**
     * maxDamage goes onto the item itself, so all its stacks share the 250 limit.
     */
    static class_1799 stack(class_1792 item, int damage) {
        item.maxDamage = 250;
        class_1799 stack = new class_1799(item);
        stack.method_7974(damage);
        return stack;
    }

    @Test
    void damageStopsOnePointShortOfBreaking() {
        // 240 + 10 would reach 250, so each must stop at 249 unbroken.
        for (class_1792 item : List.of(new class_1738(), new class_1831(), new class_1811(), new class_1819(), new class_1835())) {
            class_1799 stack = stack(item, 240);
            assertFalse(stack.method_7970(10, null, null));
            assertEquals(249, stack.method_7919());
        }
        // A plain class_1792 still breaks: 245 + 10 = 255.
        assertTrue(stack(new class_1792(), 245).method_7970(10, null, null));
        // Far from the limit, the full amount lands: 100 + 10 = 110.
        class_1799 sound = stack(new class_1831(), 100);
        sound.method_7970(10, null, null);
        assertEquals(110, sound.method_7919());
    }

    @Test
    void wornToolsAndWeaponsCannotBeUsed() {
        class_1799 worn = stack(new class_1831(), 249);
        assertEquals(List.of(field_5814, field_5814, field_5814),
                List.of(worn.method_7913(null, null, null).result(), worn.method_7981(null), worn.method_7920(null, null, null)));
        // A class_1831 at 248, a class_1738 even at 249 and a maxDamage 0 stack must still
        // succeed.
        for (class_1799 usable : List.of(stack(new class_1831(), 248), stack(new class_1738(), 249), new class_1799(new class_1831()))) {
            assertEquals(field_5812, usable.method_7913(null, null, null).result());
        }
    }

    @Test
    void wornEquipmentGivesNoBonus() {
        class_1320 attribute = new class_1320();
        class_1322 bonus = new class_1322();
        class_1792 worn = new class_1738();
        class_1792 sound = new class_1831();
        worn.modifiers.put(attribute, new class_1322());
        // Absent from player.attributes, so method_5673 skips this modifier.
        worn.modifiers.put(new class_1320(), new class_1322());
        sound.modifiers.put(attribute, bonus);
        class_1657 player = new class_1657();
        player.attributes.put(attribute, new class_1324());
        player.method_5673(class_1304.field_6174, stack(worn, 249));
        player.method_5673(class_1304.field_6173, stack(sound, 248));
        player.method_5773();
        assertEquals(Set.of(bonus), player.method_5996(attribute).modifiers);
    }

    @Test
    void wornWeaponCannotAttack() {
        class_1657 player = new class_1657();
        class_1309 target = new class_1309();
        List<Integer> health = new ArrayList<>();
        // Health carries over between rounds: the 249 weapon must leave 20, then 19 and 18.
        for (class_1799 stack : List.of(stack(new class_1831(), 249), stack(new class_1831(), 248), class_1799.field_8037)) {
            player.method_5673(class_1304.field_6173, stack);
            player.method_7324(target);
            health.add(target.health);
        }
        assertEquals(List.of(20, 19, 18), health);
    }
}
