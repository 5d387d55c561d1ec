package com.lanbezo.tracklib.data;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A delivery as the stop screen lists it: its site's name and address and its number of lines.
 * DeliveryRepository adds its type and its lines' plates.
 */
public class Delivery {
    public long id;
    public long stop_key;
    public String name;
    public String address;
    public String display;
    public String note;
    public String db_type;
    public int line_count;
    public DeliveryType type;
    public boolean hasPlates;
    public List<Plate> plates = new ArrayList<>();

    /** The lines with no plate left to scan; a line without plates counts as done. */
    public int numberLinesPlatesScanCompleted() {
        Set<Long> pending = new HashSet<>();
        for (Plate plate : plates) {
            if (!plate.scanned) {
                pending.add(plate.line_key);
            }
        }
        return line_count - pending.size();
    }

    public boolean isLinesPlatesScanCompleted() {
        return numberLinesPlatesScanCompleted() == line_count;
    }

    /** A loaded quantity shows on a delivery's lines (not a pickup's) when the server gave one. */
    public boolean canShowQtyLoaded(Line line) {
        return type == DeliveryType.DELIVERY && line._qty_loaded != null;
    }
}
