/*
 * Plain holder for a product's name, no, desc and uom texts.
 */
package com.lanbezo.tracklib.data;

public class Product {
    public String name;
    public String no;
    public String desc;
    public String uom;
}
