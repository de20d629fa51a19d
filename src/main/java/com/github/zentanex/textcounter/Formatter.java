/*
 * Lets CounterView callers render each step's value with its prefix and suffix.
 */
package com.github.zentanex.textcounter;

public interface Formatter {
    String format(String prefix, String suffix, float value);
}
