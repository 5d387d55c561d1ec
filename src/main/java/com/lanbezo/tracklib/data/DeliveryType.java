package com.lanbezo.tracklib.data;

import com.lanbezo.jumppod.R;

/** What a delivery is, from its stored type; each kind has its icon and colour. */
public enum DeliveryType {
    DELIVERY(R.drawable.delivery_type_delivery, R.color.delivery_type_delivery),
    PICKUP(R.drawable.delivery_type_pickup, R.color.delivery_type_pickup);

    private final int icon;
    private final int color;

    DeliveryType(int icon, int color) {
        this.icon = icon;
        this.color = color;
    }

    public int getIcon() {
        return icon;
    }

    public int getColor() {
        return color;
    }

    /** The type stored as this text; a missing or unknown one is a DELIVERY. */
    public static DeliveryType from(String dbType) {
        for (DeliveryType type : values()) {
            if (type.name().equals(dbType)) {
                return type;
            }
        }
        return DELIVERY;
    }
}
