/*
 * Holds one public, mutable name string that the constructor sets.
 */
package com.cytavio.paipaizu.business.login;

public class NamedValue{
    public NamedValue(String name){
        this.name = name;
    }
    public String name;
}
