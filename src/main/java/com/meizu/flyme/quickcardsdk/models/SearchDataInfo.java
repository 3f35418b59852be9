/*
 * Wraps one item of search page data as a type code plus the payload that fits it: a search model,
 * a hot word list or a recommendation model. Each constructor sets the type and at most one
 * payload and leaves the others null. The fields are public, so they can be read and written
 * directly as well as through the getters and setters.
 */
package com.meizu.flyme.quickcardsdk.models;

import java.util.List;

public class SearchDataInfo {

    /**
     * The value stays -1 after the no-argument constructor; every other constructor assigns a
     * type.
     */
    public int type = -1;
    public SearchModel searchModels;
    public List<HotWordsModel> hotWordsModels;
    public RecommandModel GuessFavorite;
    public RecommandModel recommandModel;

    public SearchDataInfo() {
    }

    public SearchDataInfo(int type, SearchModel searchModels) {
        this.type = type;
        this.searchModels = searchModels;
    }

    public SearchDataInfo(int type, List<HotWordsModel> hotWordsModels) {
        this.type = type;
        this.hotWordsModels = hotWordsModels;
    }

    // type 2 keeps the model as recommandModel, any other type as GuessFavorite
    public SearchDataInfo(int type, RecommandModel recommandModel) {
        this.type = type;
        // For example, new SearchDataInfo(2, m) makes getRecommandModel() return m and leaves
        // getGuessFavorite() null, while type 5 does the reverse.
        if(type==2){
            this.recommandModel  =recommandModel;
        }else{
            GuessFavorite  =recommandModel;
        }

    }

    public SearchDataInfo(int type){
        this.type = type;
    }


    public RecommandModel getGuessFavorite() {
        return GuessFavorite;
    }

    public List<HotWordsModel> getHotWordsModels() {
        return hotWordsModels;
    }

    public RecommandModel getRecommandModel() {
        return recommandModel;
    }

    public SearchModel getSearchModels() {
        return searchModels;
    }

    public int getType() {
        return type;
    }

    public void setGuessFavorite(RecommandModel guessFavorite) {
        GuessFavorite = guessFavorite;
    }

    public void setHotWordsModels(List<HotWordsModel> hotWordsModels) {
        this.hotWordsModels = hotWordsModels;
    }

    public void setRecommandModel(RecommandModel recommandModel) {
        this.recommandModel = recommandModel;
    }

    public void setSearchModels(SearchModel searchModels) {
        this.searchModels = searchModels;
    }

    public void setType(int type) {
        this.type = type;
    }
}
