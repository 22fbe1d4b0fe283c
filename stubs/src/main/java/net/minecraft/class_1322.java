// Stand-in for EntityAttributeModifier.
package net.minecraft;

public class class_1322 {
}
