// Stand-in for Minecraft's ModelPart: names the model layer it was baked from.
package net.minecraft;

public record class_630(class_5601 layer) {
}
