// Stand-in for Epic Fight's OpenMatrix4f: a 4x4 matrix, kept as a joml Matrix4f.
package yesman.epicfight.api.utils.math;

import org.joml.Matrix4f;

public class OpenMatrix4f {
    private final Matrix4f matrix = new Matrix4f();

    /** The identity matrix. */
    public OpenMatrix4f() {
    }

    public static OpenMatrix4f importFromMojangMatrix(Matrix4f matrix) {
        OpenMatrix4f result = new OpenMatrix4f();
        result.matrix.set(matrix);
        return result;
    }

    public static Matrix4f exportToMojangMatrix(OpenMatrix4f matrix) {
        return new Matrix4f(matrix.matrix);
    }

    /** mul(left, right, dest): left * right, written to dest or to a new matrix when dest is null. */
    public static OpenMatrix4f mul(OpenMatrix4f left, OpenMatrix4f right, OpenMatrix4f dest) {
        OpenMatrix4f result = dest == null ? new OpenMatrix4f() : dest;
        left.matrix.mul(right.matrix, result.matrix);
        return result;
    }
}
