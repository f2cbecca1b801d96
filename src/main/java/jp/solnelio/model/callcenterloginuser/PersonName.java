/*
 * Immutable wrapper around a name string, stored as given without checks.
 */
package jp.solnelio.model.callcenterloginuser;

/**
 * 氏名.
 */
public class PersonName {

    private final String value;

    public PersonName(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
