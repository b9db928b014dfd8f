// Stand-in for Forge's ForgeConfigSpec: typed config values with defaults, ranges and comments over a night-config TOML config.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
        values.forEach(v -> v.spec = this);
    }

    public boolean isLoaded() {
        return config != null;
    }

    /** True when every value is present and valid. */
    public boolean isCorrect(CommentedConfig cfg) {
        return values.stream().allMatch(v -> v.isValid(cfg.get(v.path)));
    }

    /** Puts defaults in place of missing or invalid values and writes every value's comment; returns how many were fixed. */
    public int correct(CommentedConfig cfg) {
        // Keys the spec does not define stay in the config here, whereas Forge's correct removes
        // them.
        int fixed = 0;
        for (ConfigValue<?> v : values) {
            if (!v.isValid(cfg.get(v.path))) {
                cfg.set(v.path, v.defaultValue);
                fixed++;
            }
            if (v.comment != null) cfg.setComment(v.path, v.comment);
        }
        return fixed;
    }

    /** Makes the values read from this (already corrected) config. */
    public void acceptConfig(CommentedConfig cfg) {
        // The config is stored as given; Forge checks it here and corrects an incorrect one before
        // the values read from it.
        config = cfg;
    }

    private static List<String> split(String path) {
        return Arrays.asList(path.split("\\."));
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String path) {
            currentPath.addAll(split(path));
            // A pending comment is dropped here, whereas Forge keeps it as the comment of the
            // pushed section.
            comment = null;
            return this;
        }

        public Builder pop() {
            if (currentPath.isEmpty()) throw new IllegalStateException("Attempted to pop with no pushed path");
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(fullPath(path), defaultValue, takeComment(null)));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(fullPath(path), defaultValue, takeComment(min + " ~ " + max), min, max));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(fullPath(path), defaultValue, takeComment(min + " ~ " + max), min, max));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }

        private List<String> fullPath(String path) {
            List<String> full = new ArrayList<>(currentPath);
            full.addAll(split(path));
            return List.copyOf(full);
        }

        private String takeComment(String range) {
            String text = comment;
            comment = null;
            if (range == null) return text;
            return text == null ? "Range: " + range : text + "\nRange: " + range;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private final Predicate<Object> validator;
        private final Function<Object, T> converter;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, String comment, Predicate<Object> validator, Function<Object, T> converter) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.validator = validator;
            this.converter = converter;
        }

        /** The loaded value, or the default while no config is loaded. */
        @Override
        public T get() {
            // With no spec this gives the default where Forge throws, and a stored value of the
            // wrong type or out of range gives the default here, while Forge does not check it
            // again on reading.
            if (spec == null || spec.config == null) return defaultValue;
            Object raw = spec.config.get(path);
            return isValid(raw) ? converter.apply(raw) : defaultValue;
        }

        public void set(T value) {
            if (spec == null || spec.config == null) throw new IllegalStateException("Config " + path + " is not loaded");
            spec.config.set(path, value);
        }

        private boolean isValid(Object raw) {
            return raw != null && validator.test(raw);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, String comment) {
            super(path, defaultValue, comment, raw -> raw instanceof Boolean, raw -> (Boolean) raw);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, String comment, int min, int max) {
            super(path, defaultValue, comment,
                    raw -> (raw instanceof Integer || raw instanceof Long)
                            && ((Number) raw).longValue() >= min && ((Number) raw).longValue() <= max,
                    raw -> ((Number) raw).intValue());
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, String comment, double min, double max) {
            super(path, defaultValue, comment,
                    raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max,
                    raw -> ((Number) raw).doubleValue());
        }
    }
}
