// Stand-in for ShearsItem.
package net.minecraft;

public class class_1819 extends class_1792 {
}
