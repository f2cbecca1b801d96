package jp.solnelio.model.company;

/**
 * 企業.
 */
public class Company {

    private final Integer id;
    private final String name;

    public Company(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    public Integer id() {
        return id;
    }

    public String name() {
        return name;
    }
}
