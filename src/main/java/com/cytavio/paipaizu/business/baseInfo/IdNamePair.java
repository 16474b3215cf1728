/*
 * Holds an int id with its name, both fixed by the constructor and read through package-private
 * getters.
 */
package com.cytavio.paipaizu.business.baseInfo;

public class IdNamePair {
    private int id;
    private String name;

    public IdNamePair(int id, String name) {
        this.id = id;
        this.name = name;
    }

    int getId() {
        return id;
    }

    String getName() {
        return name;
    }
}
