/*
 * Two orientation values, one of which is passed to TimelineAdapter's constructor.
 */
package com.cytavio.paipaizu.adapter;

public enum Orientation {
  vertical, horizontal;
}
