package com.garlavio.data;

import java.util.List;

/**
 * A song collection (play list) of G1 sheets: its header texts and colours, the total number of
 * songs, and, in a detail answer, a page of its songs.
 */
public final class G1SongCollection {
    public static final int $stable = 8;
    private int collectionId;
    private String title;
    private String subTitle;
    private String keywords;
    private int listTotal;
    private String infoCenterColor;
    private String infoUnderColor;
    private String infoTagColor;
    private String listHaloColor;
    private String listGradientColor;
    private List<G1Song> list;

    public final int getCollectionId() {
        return this.collectionId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getKeywords() {
        return this.keywords;
    }

    public final int getListTotal() {
        return this.listTotal;
    }

    public final String getInfoCenterColor() {
        return this.infoCenterColor;
    }

    public final String getInfoUnderColor() {
        return this.infoUnderColor;
    }

    public final String getInfoTagColor() {
        return this.infoTagColor;
    }

    public final String getListHaloColor() {
        return this.listHaloColor;
    }

    public final String getListGradientColor() {
        return this.listGradientColor;
    }

    public final List<G1Song> getList() {
        return this.list;
    }
}
