/*
 * Builds one tab and one HomeFragmentV4 page for each category of the stored home config, adding
 * all pages to the same container in one transaction. The first category's page is shown with its
 * tab selected, and every later page is added hidden. A tab click updates every tab's selected
 * state and swaps the visible page. currentPage tracks which page is showing.
 */
package qiji.lz.fragement;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import cc.dm_video.R;

import qiji.lz.app.App;
import qiji.lz.base.BaseFragment;
import qiji.lz.base.HomeFragmentV4;
import qiji.lz.bean.qiji.http.config.CategoryLabel;

/**
 * The V4 home: one tab per category of the home config, each showing that category's HomeFragmentV4.
 */
public class HomeFgV4 extends BaseFragment {

    private LinearLayout llTabs;
    /**
     * The page now visible. It is null until initData adds the first category, and showPage hides
     * it before showing the next one.
     */
    private HomeFragmentV4 currentPage;

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.fragment_home_v4, null);
        llTabs = view.findViewById(R.id.ll_tabs);
        return view;
    }

    @Override
    public void initData() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Requires App.setHomeConfig to have run before this page's view is created.
        for (CategoryLabel category : App.getHomeConfig().getCategory_list()) {
            final HomeFragmentV4 page = new HomeFragmentV4(context, category, category.getType_id());
            transaction.add(R.id.fl_home_content, page);
            final TextView tab = (TextView) LayoutInflater.from(context).inflate(R.layout.item_home_tab, llTabs, false);
            tab.setText(category.getType_name());
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPage(tab, page);
                }
            });
            llTabs.addView(tab);
            // The first category becomes the shown page. With three categories, for example, pages
            // two and three are added and hidden in the same transaction.
            if (currentPage == null) {
                currentPage = page;
                tab.setSelected(true);
            } else {
                transaction.hide(page);
            }
        }
        // One commit covers all adds and hides, so the pages are never all visible at once.
        // commitAllowingStateLoss lets the commit run even after the host's state was saved.
        transaction.commitAllowingStateLoss();
    }

    private void showPage(View tab, HomeFragmentV4 page) {
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            // Marks only the clicked tab as selected. Clicking the tab already shown hides and
            // shows the same page.
            llTabs.getChildAt(i).setSelected(llTabs.getChildAt(i) == tab);
        }
        getChildFragmentManager().beginTransaction().hide(currentPage).show(page).commitAllowingStateLoss();
        currentPage = page;
    }
}
