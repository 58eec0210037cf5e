/*
 * Draws an animated effect for a block entity each frame: a small cube at the block's center that
 * spins and bobs, a translucent twenty-sided shell of radius 30 around it, and two square columns
 * 256 units tall that spin and scroll their texture. method_3569 reads the world time once and
 * derives every angle, bob offset, alpha pulse and texture scroll from it. It then nests
 * transforms on matrices and passes the current matrices to renderCube, renderIcosahedron and
 * renderBeamLayer. Those helpers all write vertices with the same fixed overlay and light values.
 * The shell is built from static unit-sphere vertex and face tables based on the golden ratio.
 */
package com.example.dejavu.client;

import com.example.dejavu.registry.ResonantBeaconBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Holds no per-entity state: every value drawn comes from the entity's world time and tickDelta,
 * so one instance can serve every ResonantBeaconBlockEntity.
 */
@Environment(EnvType.CLIENT)
public class ResonantBeaconBlockEntityRenderer implements class_827<ResonantBeaconBlockEntity> {
    /**
     * Used only for the outer shell; CORE_TEXTURE below is shared by the core cube and both beam
     * layers.
     */
    private static final class_2960 FORCEFIELD_TEXTURE = new class_2960("dejavu", "textures/block/glitch_wall.png");
    private static final class_2960 CORE_TEXTURE = new class_2960("dejavu", "textures/block/glitch_beacon.png");

    /**
     * The context is not stored, because the textures are static and nothing else needs setting
     * up.
     */
    public ResonantBeaconBlockEntityRenderer(class_5614.class_5615 ctx) {
    }

    @Override
    public void method_3569(ResonantBeaconBlockEntity entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        // Read once per call so the core, shell and beams all animate from the same tick value
        // within one frame.
        long time = entity.method_10997().method_8510();
        // The shared animation clock is in partial ticks, doubled. For example, time 100 and
        // tickDelta 0.5 give 201. Adding tickDelta keeps motion smooth between ticks. The clock
        // wraps every 1800 ticks, where every spin completes whole turns, so the float keeps tickDelta.
        float rotationTime = (time % 1800L + tickDelta) * 2.0F;

        // The method_22903 calls here (six in total) are matched by the six method_22909 calls by
        // the end of the method, leaving matrices as it was received.
        matrices.method_22903();
        // Translate to the center of the block
        matrices.method_22904(0.5, 0.5, 0.5);

        // Float and spin the core
        matrices.method_22903();
        // Bobs within ±0.1 on one axis with a period of 20π (about 62.8) ticks. For example, time
        // plus tickDelta of 15.7 gives sin(1.57) ≈ 1, an offset of 0.1. Unwrapped time is used
        // here, computed in double.
        matrices.method_22904(0, Math.sin((time + (double) tickDelta) / 10.0) * 0.1, 0);
        // Applies two rotations at different rates (3 and 1.5 times rotationTime) about different
        // axes, so the cube tumbles rather than turning on one axis.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(rotationTime * 3.0F));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(rotationTime * 1.5F));
        class_4588 coreConsumer = vertexConsumers.getBuffer(class_1921.method_23580(CORE_TEXTURE));
        // Size 0.25 gives a cube from -0.125 to 0.125 around the bobbing, rotating origin, with an
        // untinted, fully opaque color.
        renderCube(matrices, coreConsumer, 0.25f, 1f, 1f, 1f, 1f);
        matrices.method_22909();

        // Render outer translucent forcefield icosahedron
        matrices.method_22903();
        // Turns slowly and in the opposite direction to the core: -0.2 degrees per unit of
        // rotationTime, which is two full turns per 1800-tick wrap.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(rotationTime * -0.2F));
        class_4588 shieldConsumer = vertexConsumers.getBuffer(class_1921.method_23580(FORCEFIELD_TEXTURE));
        float r = 30.0f;
        // The alpha pulses between 0.10 and 0.30 with a period of 30π ticks, so the shell breathes
        // more slowly than the core bobs.
        float alpha = 0.20f + (float)Math.sin((time + (double) tickDelta) / 15.0) * 0.10f;
        // The matrices are captured after the shell rotation, and renderIcosahedron takes them
        // directly instead of the stack.
        Matrix4f m = matrices.method_23760().method_23761();
        Matrix3f n = matrices.method_23760().method_23762();
        renderIcosahedron(m, n, shieldConsumer, r, alpha);
        // This push leaves the shell rotation in effect for both beam layers, so their spins add
        // to it. The inner beam turns at 5.0 - 0.2 = 4.8 degrees per unit of rotationTime.
        matrices.method_22903();

        class_4588 beamConsumer = vertexConsumers.getBuffer(class_1921.method_23580(CORE_TEXTURE));
        matrices.method_22903();
        matrices.method_22907(class_7833.field_40716.rotationDegrees(rotationTime * 5.0F));
        // Thin inner layer: half-width 0.12 and alpha 0.8. Its texture scrolls at -0.08 per tick.
        // For example, time 100 and tickDelta 0.5 give an offset of -8.04. At the 1800-tick wrap
        // the offset reaches -144, a whole number of spans, so the texture does not jump.
        renderBeamLayer(matrices, beamConsumer, 0.12f, 256f, 0.8f, -(time % 1800L + tickDelta) * 0.08f);
        matrices.method_22909();

        matrices.method_22903();
        matrices.method_22907(class_7833.field_40716.rotationDegrees(rotationTime * -1.5F));
        // Same 0.10 to 0.30 range as the shell alpha, but on the faster 20π-tick period used by
        // the core bob.
        float outerAlpha = 0.20f + (float)Math.sin((time + (double) tickDelta) / 10.0) * 0.10f;
        // Wider outer layer (half-width 0.35), spinning the other way and scrolling at half the
        // inner rate with the opposite sign. 1800 × 0.04 = 72 spans, so this offset also wraps
        // cleanly.
        renderBeamLayer(matrices, beamConsumer, 0.35f, 256f, outerAlpha, (time % 1800L + tickDelta) * 0.04f);
        matrices.method_22909();
        matrices.method_22909();
        matrices.method_22909();
        matrices.method_22909();
    }

    /**
     * size is the full edge length and is halved into s. Each of the six faces is written as four
     * vertices with a flat axis-aligned normal and texture coordinates spanning the whole 0..1
     * range, for 24 vertices per call.
     */
    private void renderCube(class_4587 matrices, class_4588 vertexConsumer, float size, float r, float g, float b, float a) {
        Matrix4f m = matrices.method_23760().method_23761();
        Matrix3f n = matrices.method_23760().method_23762();
        float s = size / 2.0f;

        // Front
        vertexConsumer.method_22918(m, -s, -s,  s).method_22915(r, g, b, a).method_22913(0, 1).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 0, 0, 1).method_1344();
        // Each face lists its corners in an order consistent with its normal, walking
        // counter-clockwise when seen from the side that normal points to.
        vertexConsumer.method_22918(m,  s, -s,  s).method_22915(r, g, b, a).method_22913(1, 1).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 0, 0, 1).method_1344();
        vertexConsumer.method_22918(m,  s,  s,  s).method_22915(r, g, b, a).method_22913(1, 0).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 0, 0, 1).method_1344();
        vertexConsumer.method_22918(m, -s,  s,  s).method_22915(r, g, b, a).method_22913(0, 0).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 0, 0, 1).method_1344();

        // Back
        vertexConsumer.method_22918(m,  s, -s, -s).method_22915(r, g, b, a).method_22913(0, 1).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 0, 0, -1).method_1344();
        vertexConsumer.method_22918(m, -s, -s, -s).method_22915(r, g, b, a).method_22913(1, 1).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 0, 0, -1).method_1344();
        vertexConsumer.method_22918(m, -s,  s, -s).method_22915(r, g, b, a).method_22913(1, 0).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 0, 0, -1).method_1344();
        vertexConsumer.method_22918(m,  s,  s, -s).method_22915(r, g, b, a).method_22913(0, 0).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 0, 0, -1).method_1344();

        // Top
        vertexConsumer.method_22918(m, -s,  s,  s).method_22915(r, g, b, a).method_22913(0, 1).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 0, 1, 0).method_1344();
        vertexConsumer.method_22918(m,  s,  s,  s).method_22915(r, g, b, a).method_22913(1, 1).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 0, 1, 0).method_1344();
        vertexConsumer.method_22918(m,  s,  s, -s).method_22915(r, g, b, a).method_22913(1, 0).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 0, 1, 0).method_1344();
        vertexConsumer.method_22918(m, -s,  s, -s).method_22915(r, g, b, a).method_22913(0, 0).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 0, 1, 0).method_1344();

        // Bottom
        vertexConsumer.method_22918(m, -s, -s, -s).method_22915(r, g, b, a).method_22913(0, 1).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 0, -1, 0).method_1344();
        vertexConsumer.method_22918(m,  s, -s, -s).method_22915(r, g, b, a).method_22913(1, 1).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 0, -1, 0).method_1344();
        vertexConsumer.method_22918(m,  s, -s,  s).method_22915(r, g, b, a).method_22913(1, 0).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 0, -1, 0).method_1344();
        vertexConsumer.method_22918(m, -s, -s,  s).method_22915(r, g, b, a).method_22913(0, 0).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 0, -1, 0).method_1344();

        // Left
        vertexConsumer.method_22918(m, -s, -s, -s).method_22915(r, g, b, a).method_22913(0, 1).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, -1, 0, 0).method_1344();
        vertexConsumer.method_22918(m, -s, -s,  s).method_22915(r, g, b, a).method_22913(1, 1).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, -1, 0, 0).method_1344();
        vertexConsumer.method_22918(m, -s,  s,  s).method_22915(r, g, b, a).method_22913(1, 0).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, -1, 0, 0).method_1344();
        vertexConsumer.method_22918(m, -s,  s, -s).method_22915(r, g, b, a).method_22913(0, 0).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, -1, 0, 0).method_1344();

        // Right
        vertexConsumer.method_22918(m,  s, -s,  s).method_22915(r, g, b, a).method_22913(0, 1).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 1, 0, 0).method_1344();
        vertexConsumer.method_22918(m,  s, -s, -s).method_22915(r, g, b, a).method_22913(1, 1).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 1, 0, 0).method_1344();
        vertexConsumer.method_22918(m,  s,  s, -s).method_22915(r, g, b, a).method_22913(1, 0).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 1, 0, 0).method_1344();
        vertexConsumer.method_22918(m,  s,  s,  s).method_22915(r, g, b, a).method_22913(0, 0).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 1, 0, 0).method_1344();
    }

    // Golden ratio φ
    private static final float ICOSA_T = (1.0f + (float)Math.sqrt(5.0)) / 2.0f;
    // Normalising factor: each coordinate (0,±1,±T) is divided by √(1+φ²) so that the vertices lie on the unit sphere
    private static final float ICOSA_NORM = (float)Math.sqrt(1.0f + ICOSA_T * ICOSA_T);
    /**
     * A unit-sphere vertex has coordinates from {0, ±UNIT_A, ±UNIT_B}, and UNIT_A² + UNIT_B² = 1,
     * which puts all twelve vertices at distance 1 from the origin.
     */
    private static final float UNIT_A = 1.0f / ICOSA_NORM; // ≈ 0.525731
    private static final float UNIT_B = ICOSA_T / ICOSA_NORM; // ≈ 0.850651

    // 12 icosahedron vertices on the unit sphere
    private static final Vector3f[] UNIT_ICOSAHEDRON_VERTICES = {
        new Vector3f(-UNIT_A,  UNIT_B,  0),
        new Vector3f( UNIT_A,  UNIT_B,  0),
        new Vector3f(-UNIT_A, -UNIT_B,  0),
        new Vector3f( UNIT_A, -UNIT_B,  0),
        new Vector3f(0,      -UNIT_A,  UNIT_B),
        new Vector3f(0,       UNIT_A,  UNIT_B),
        new Vector3f(0,      -UNIT_A, -UNIT_B),
        new Vector3f(0,       UNIT_A, -UNIT_B),
        new Vector3f( UNIT_B,  0,     -UNIT_A),
        new Vector3f( UNIT_B,  0,      UNIT_A),
        new Vector3f(-UNIT_B,  0,     -UNIT_A),
        new Vector3f(-UNIT_B,  0,      UNIT_A)
    };

    // 20 triangular faces, wound counter-clockwise when viewed from outside
    private static final int[][] ICOSAHEDRON_FACES = {
        {0, 11,  5}, {0,  5,  1}, {0,  1,  7}, {0,  7, 10}, {0, 10, 11},
        {1,  5,  9}, {5, 11,  4}, {11, 10, 2}, {10, 7,  6}, {7,  1,  8},
        {3,  9,  4}, {3,  4,  2}, {3,  2,  6}, {3,  6,  8}, {3,  8,  9},
        {4,  9,  5}, {2,  4, 11}, {6,  2, 10}, {8,  6,  7}, {9,  8,  1}
    };

    /**
     * Scales each unit vertex by radius, so radius is the distance from the origin to every
     * vertex. With radius 30, neighbouring vertices 0 and 1 sit 2 × 30 × UNIT_A ≈ 31.5 apart. Each
     * of the 20 faces writes 8 vertices, 160 in all.
     */
    private void renderIcosahedron(Matrix4f m, Matrix3f n, class_4588 vertexConsumer, float radius, float alpha) {
        // These work vectors are allocated once per call and overwritten for every face, instead
        // of being allocated per face.
        Vector3f edge1 = new Vector3f();
        Vector3f edge2 = new Vector3f();
        Vector3f normal = new Vector3f();

        for (int[] face : ICOSAHEDRON_FACES) {
            Vector3f u0 = UNIT_ICOSAHEDRON_VERTICES[face[0]];
            Vector3f u1 = UNIT_ICOSAHEDRON_VERTICES[face[1]];
            Vector3f u2 = UNIT_ICOSAHEDRON_VERTICES[face[2]];

            // Scale unit-sphere vertices to the given radius
            float v0x = u0.x * radius;
            float v0y = u0.y * radius;
            float v0z = u0.z * radius;
            float v1x = u1.x * radius;
            float v1y = u1.y * radius;
            float v1z = u1.z * radius;
            float v2x = u2.x * radius;
            float v2y = u2.y * radius;
            float v2z = u2.z * radius;

            // Face normal via cross product
            edge1.set(v1x - v0x, v1y - v0y, v1z - v0z);
            edge2.set(v2x - v0x, v2y - v0y, v2z - v0z);
            // edge1 × edge2 with the counter-clockwise winding gives a normal pointing away from
            // the origin. The cross product has zero length if radius is 0, so a non-zero radius
            // is needed for a usable normal after normalize.
            edge1.cross(edge2, normal).normalize();

            // Emit front face as a quad v0 → v1 → v2 → v2 (last vertex repeated)
            vertexConsumer.method_22918(m, v0x, v0y, v0z).method_22915(1f, 1f, 1f, alpha).method_22913(0.0f, 0.0f).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, normal.x, normal.y, normal.z).method_1344();
            vertexConsumer.method_22918(m, v1x, v1y, v1z).method_22915(1f, 1f, 1f, alpha).method_22913(1.0f, 0.0f).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, normal.x, normal.y, normal.z).method_1344();
            vertexConsumer.method_22918(m, v2x, v2y, v2z).method_22915(1f, 1f, 1f, alpha).method_22913(0.5f, 1.0f).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, normal.x, normal.y, normal.z).method_1344();
            vertexConsumer.method_22918(m, v2x, v2y, v2z).method_22915(1f, 1f, 1f, alpha).method_22913(0.5f, 1.0f).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, normal.x, normal.y, normal.z).method_1344();

            // Emit back face: reversed winding with flipped normal, again as a degenerate quad
            vertexConsumer.method_22918(m, v2x, v2y, v2z).method_22915(1f, 1f, 1f, alpha).method_22913(0.5f, 1.0f).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, -normal.x, -normal.y, -normal.z).method_1344();
            vertexConsumer.method_22918(m, v1x, v1y, v1z).method_22915(1f, 1f, 1f, alpha).method_22913(1.0f, 0.0f).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, -normal.x, -normal.y, -normal.z).method_1344();
            vertexConsumer.method_22918(m, v0x, v0y, v0z).method_22915(1f, 1f, 1f, alpha).method_22913(0.0f, 0.0f).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, -normal.x, -normal.y, -normal.z).method_1344();
            vertexConsumer.method_22918(m, v0x, v0y, v0z).method_22915(1f, 1f, 1f, alpha).method_22913(0.0f, 0.0f).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, -normal.x, -normal.y, -normal.z).method_1344();
        }
    }

    /**
     * Builds four vertical sides of a square column running from y = 0 to y = height, spanning
     * -width to +width in x and z, so width is a half-width. There are no top or bottom caps, so
     * each call writes 16 vertices.
     */
    private void renderBeamLayer(class_4587 matrices, class_4588 vertexConsumer, float width, float height, float alpha, float uvOffset) {
        Matrix4f m = matrices.method_23760().method_23761();
        Matrix3f n = matrices.method_23760().method_23762();
        float minU = 0.0f;
        float maxU = 1.0f;
        // The V range keeps a span of exactly 1 and is shifted by uvOffset, so the texture scrolls
        // without stretching. The offset wraps with world time after a whole number of spans.
        float minV = 0.0f + uvOffset;
        // The bottom vertices take maxV and the top ones minV, so a rising offset moves the
        // texture downward along the column and a falling one moves it upward.
        float maxV = 1.0f + uvOffset;

        // South side (+Z)
        vertexConsumer.method_22918(m, -width,      0,  width).method_22915(1f, 1f, 1f, alpha).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 0, 0, 1).method_1344();
        // Within each side, U runs from minU to maxU in the same order as that side's
        // counter-clockwise corner walk, so the texture is not mirrored on any side.
        vertexConsumer.method_22918(m,  width,      0,  width).method_22915(1f, 1f, 1f, alpha).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 0, 0, 1).method_1344();
        vertexConsumer.method_22918(m,  width, height,  width).method_22915(1f, 1f, 1f, alpha).method_22913(maxU, minV).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 0, 0, 1).method_1344();
        vertexConsumer.method_22918(m, -width, height,  width).method_22915(1f, 1f, 1f, alpha).method_22913(minU, minV).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 0, 0, 1).method_1344();

        // North side (-Z)
        vertexConsumer.method_22918(m,  width,      0, -width).method_22915(1f, 1f, 1f, alpha).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 0, 0, -1).method_1344();
        vertexConsumer.method_22918(m, -width,      0, -width).method_22915(1f, 1f, 1f, alpha).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 0, 0, -1).method_1344();
        vertexConsumer.method_22918(m, -width, height, -width).method_22915(1f, 1f, 1f, alpha).method_22913(maxU, minV).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 0, 0, -1).method_1344();
        vertexConsumer.method_22918(m,  width, height, -width).method_22915(1f, 1f, 1f, alpha).method_22913(minU, minV).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 0, 0, -1).method_1344();

        // West side (-X)
        vertexConsumer.method_22918(m, -width,      0, -width).method_22915(1f, 1f, 1f, alpha).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, -1, 0, 0).method_1344();
        vertexConsumer.method_22918(m, -width,      0,  width).method_22915(1f, 1f, 1f, alpha).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, -1, 0, 0).method_1344();
        vertexConsumer.method_22918(m, -width, height,  width).method_22915(1f, 1f, 1f, alpha).method_22913(maxU, minV).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, -1, 0, 0).method_1344();
        vertexConsumer.method_22918(m, -width, height, -width).method_22915(1f, 1f, 1f, alpha).method_22913(minU, minV).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, -1, 0, 0).method_1344();

        // East side (+X)
        vertexConsumer.method_22918(m,  width,      0,  width).method_22915(1f, 1f, 1f, alpha).method_22913(minU, maxV).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 1, 0, 0).method_1344();
        vertexConsumer.method_22918(m,  width,      0, -width).method_22915(1f, 1f, 1f, alpha).method_22913(maxU, maxV).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 1, 0, 0).method_1344();
        vertexConsumer.method_22918(m,  width, height, -width).method_22915(1f, 1f, 1f, alpha).method_22913(maxU, minV).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 1, 0, 0).method_1344();
        vertexConsumer.method_22918(m,  width, height,  width).method_22915(1f, 1f, 1f, alpha).method_22913(minU, minV).method_22922(class_4608.field_21444).method_22916(15728880).method_23763(n, 1, 0, 0).method_1344();
    }

    /**
     * The answer does not depend on the entity passed in, so every ResonantBeaconBlockEntity gets
     * the same result.
     */
    @Override
    public boolean method_3563(ResonantBeaconBlockEntity blockEntity) {
        return true;
    }
}
