/*
 * Immutable company value holding only the company name.
 */
package jp.solnelio.model.company;

/**
 * 企業.
 */
public class Company {

    private final String name;

    public Company(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }
}
