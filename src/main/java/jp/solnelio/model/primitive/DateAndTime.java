/*
 * Immutable wrapper around a LocalDateTime, either given or taken from the system clock, that can
 * format itself with a pattern.
 */
package jp.solnelio.model.primitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * 日時.
 */
public class DateAndTime {

    private final LocalDateTime value;

    /** 現在日時で作成します。 */
    public DateAndTime() {
        this(LocalDateTime.now());
    }

    public DateAndTime(LocalDateTime value) {
        this.value = value;
    }

    public LocalDateTime value() {
        return value;
    }

    /** 指定したパターン(例: yyyy年MM月dd日 HH時mm分)で整形します。 */
    public String formattedDate(String pattern) {
        // A new formatter is built on each call; an invalid pattern makes ofPattern throw
        // IllegalArgumentException.
        return value.format(DateTimeFormatter.ofPattern(pattern));
    }
}
