/*
 * Holds one record of an id, a name and an age, which can be set field by field after the
 * no-argument constructor or all at once through the three-argument one.
 */
package com.zenvonix.cblib.common.model.user;

/**
 * A row of table TEST_DB_BEAN (TestDbBeanDao).
 */
public class TestDbBean {
    private int id;
    private String name;
    /**
     * The age is kept as text, not as a number.
     */
    private String age;

    public TestDbBean() {
    }

    public TestDbBean(int id, String name, String age) {
        this.id = id;
        this.name = name;
        this.age = age;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }
}
