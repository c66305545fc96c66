package com.unicom.jinhuariver.model.home;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RankListDTO implements Serializable {
    /**
     * Starts as an empty list, so a new instance never has a null list.
     */
    public List<RankDTO> list = new ArrayList<>();

    public static final class RankDTO implements Serializable {
        public int index;
        /**
         * Package-private, so code outside this package cannot read it.
         */
        String description;
        public String cascadeRegion;
        public String chiefLevel;
        public String stars;
        public double score;
        public String userName;
    }
}
