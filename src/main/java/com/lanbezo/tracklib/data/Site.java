/*
 * Holds a site's account, name, phone and address parts; address joins the parts into one
 * multi-line text, and toEntity copies each field plus that text into the database row type.
 */
package com.lanbezo.tracklib.data;

public class Site {

    Integer key;
    String account;
    String name;
    String address1;
    String address2;
    String address3;
    String city;
    String state;
    String zip;
    String phone;

    public String address() {
        // Lines go address1 first, then address2 and address3, each on a new line only when
        // non-null.
        StringBuilder sb = new StringBuilder();
        sb.append(address1);
        if (address2 != null) {
            sb.append("\n");
            sb.append(address2);
        }
        if (address3 != null) {
            sb.append("\n");
            sb.append(address3);
        }
        // The final line is always started; for example city Springfield, state IL and zip 62701
        // give "Springfield, IL 62701", while all three null leave a trailing newline.
        sb.append("\n");
        if (city != null) {
            sb.append(city);
            sb.append(", ");
        }
        if (state != null) {
            sb.append(state);
            sb.append(" ");
        }
        if (zip != null)
            sb.append(zip);
        return sb.toString();
    }

    /** The row the database keeps, with the whole address as one text. */
    public com.lanbezo.tracklib.room.entity.Site toEntity() {
        com.lanbezo.tracklib.room.entity.Site site = new com.lanbezo.tracklib.room.entity.Site();
        site.setKey(key);
        site.setAccount(account);
        site.setName(name);
        site.setAddress1(address1);
        site.setAddress2(address2);
        site.setAddress3(address3);
        site.setCity(city);
        site.setState(state);
        site.setZip(zip);
        site.setAddress(address());
        site.setPhone(phone);
        return site;
    }
}
