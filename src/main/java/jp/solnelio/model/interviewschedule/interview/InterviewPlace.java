/*
 * Holds one interview place: its ID, its name and coordinates that may be absent.
 */
package jp.solnelio.model.interviewschedule.interview;

import java.math.BigDecimal;

/**
 * 面接会場.
 *
 * 緯度経度は任意です。
 */
public class InterviewPlace {

    private final Integer id;
    private final String name;
    private final BigDecimal latitude;
    private final BigDecimal longitude;

    public InterviewPlace(Integer id, String name, BigDecimal latitude, BigDecimal longitude) {
        this.id = id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Integer id() {
        return id;
    }

    public String name() {
        return name;
    }

    /** 緯度経度が設定されていなければtrue */
    public boolean notHasCoordinate() {
        // Missing either half counts as having no coordinate. For example, a latitude with a null
        // longitude returns true.
        return latitude == null || longitude == null;
    }
}
