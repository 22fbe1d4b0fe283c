// Stand-in for RangedWeaponItem.
package net.minecraft;

public class class_1811 extends class_1792 {
}
