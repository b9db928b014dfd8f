// Stand-in for DataFixerUpper's RecordCodecBuilder: a record codec built from named fields and a constructor.
package com.mojang.serialization.codecs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    /**
     * Unlike DataFixerUpper, whose codecs work through DynamicOps and report failures as
     * DataResult errors, this codec only reads and writes JSON objects and throws
     * IllegalArgumentException on a missing key.
     */
    public static <O> Codec<O> create(Function<Instance<O>, Built<O>> builder) {
        Built<O> built = builder.apply(new Instance<>());
        return Codec.of(value -> {
            JsonObject json = new JsonObject();
            for (RecordCodecBuilder<O, ?> f : built.fields) json.add(f.field.name(), f.encode(value));
            return json;
        }, json -> {
            Object[] args = new Object[built.fields.size()];
            for (int i = 0; i < args.length; i++) {
                RecordCodecBuilder<O, ?> f = built.fields.get(i);
                JsonElement element = json.getAsJsonObject().get(f.field.name());
                if (element == null) throw new IllegalArgumentException("No key " + f.field.name() + " in " + json);
                args[i] = f.field.codec().decode(element);
            }
            return built.constructor.apply(args);
        });
    }

    private JsonElement encode(O value) { return field.codec().encode(getter.apply(value)); }

    /** The record type being built; kept for the builder's type inference. */
    public static final class Instance<O> {
        public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> f1) { return new P1<>(List.of(f1)); }
    }

    public static final class Built<O> {
        private final List<RecordCodecBuilder<O, ?>> fields;
        private final Function<Object[], O> constructor;

        private Built(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
            this.fields = fields;
            this.constructor = constructor;
        }
    }

    private static <O> List<RecordCodecBuilder<O, ?>> plus(List<RecordCodecBuilder<O, ?>> fields, RecordCodecBuilder<O, ?> next) {
        List<RecordCodecBuilder<O, ?>> all = new ArrayList<>(fields);
        all.add(next);
        return all;
    }

    public interface F1<A, R> { R apply(A a); }
    public interface F2<A, B, R> { R apply(A a, B b); }
    public interface F3<A, B, C, R> { R apply(A a, B b, C c); }

    public record P1<O, T1>(List<RecordCodecBuilder<O, ?>> fields) {
        public <T2> P2<O, T1, T2> and(RecordCodecBuilder<O, T2> f) { return new P2<>(plus(fields, f)); }

        @SuppressWarnings("unchecked")
        public Built<O> apply(Instance<O> inst, F1<T1, O> c) { return new Built<>(fields, a -> c.apply((T1) a[0])); }
    }

    public record P2<O, T1, T2>(List<RecordCodecBuilder<O, ?>> fields) {
        public <T3> P3<O, T1, T2, T3> and(RecordCodecBuilder<O, T3> f) { return new P3<>(plus(fields, f)); }

        @SuppressWarnings("unchecked")
        public Built<O> apply(Instance<O> inst, F2<T1, T2, O> c) { return new Built<>(fields, a -> c.apply((T1) a[0], (T2) a[1])); }
    }

    /**
     * Groups stop at three fields here; DataFixerUpper's products go up to sixteen.
     */
    public record P3<O, T1, T2, T3>(List<RecordCodecBuilder<O, ?>> fields) {
        @SuppressWarnings("unchecked")
        public Built<O> apply(Instance<O> inst, F3<T1, T2, T3, O> c) {
            return new Built<>(fields, a -> c.apply((T1) a[0], (T2) a[1], (T3) a[2]));
        }
    }
}
