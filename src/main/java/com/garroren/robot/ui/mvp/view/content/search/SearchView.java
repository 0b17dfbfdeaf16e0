/*
 * Extends LoadView for a content search screen. Results arrive as ContentSearchData with a
 * load-more flag. History, the current keyword and suggestion strings each arrive through their
 * own callback, alongside a state message with an error flag and a call to clear history.
 */
package com.garroren.robot.ui.mvp.view.content.search;

import com.garroren.library.ui.mvp.base.LoadView;
import com.garroren.robot.bean.minonix.content.search.ContentSearchBean;
import com.garroren.robot.bean.minonix.content.search.HistoryBean;

import java.util.ArrayList;

public interface SearchView extends LoadView {

    void showSearchResult(boolean isLoadMore, ContentSearchBean.ContentSearchData searchBeans);

    void showSearchHistory(HistoryBean historyBean);

    void showSearchKeyword(String keyword);

    void showSearchSuggestions(boolean noHistory, ArrayList<String> strList);

    void showSearchState(String msgState, boolean isError);

    void clearSearchHistory();

}
