/*
 * Shows the customer's bank cards in a vertical list. onCreate binds the views, sets up the
 * RecyclerView with an empty adapter, and then requests the card list over HTTP. On success the
 * JSON is parsed and its nested card list is handed to the adapter, which is then redrawn. On
 * failure the error text is shown as a toast. The loading indicator opened before the request is
 * closed in both callbacks.
 */
package com.rentetra.xinshidai.ui.bankCard;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity;
import com.rentetra.xinshidai.entity.BankCardResponse;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.ui.bankCard.adapter.SelectBankCardRecyclerAdapter;
import com.rentetra.xinshidai.widget.ParallaxRecyclerView;

import java.util.List;

//选择银行卡
public class SelectBankCardActivity extends AbstractContainerActivity {
    @BindView(R.id.rl_bankcard)
    ParallaxRecyclerView rlBankcard;
    private SelectBankCardRecyclerAdapter adapter;
    private BankCardResponse bankCardResponse;
    private List<BankCardResponse.ContentBeanX.ContentBean> cardList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bancard);
        ButterKnife.bind(this);
        // initView must run before getBankData, because the success callback writes into the
        // adapter that initView creates.
        initView();
        getBankData();
    }

    private void initView() {
        setTitle("银行卡");
        adapter = new SelectBankCardRecyclerAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlBankcard.setLayoutManager(linearLayoutManager);
        rlBankcard.setAdapter(adapter);
    }

    private void getBankData() {
        showLoading();
        // No request parameters are sent, and the activity itself is passed as the request's
        // owner.
        httpUtil.get("http://203.0.113.1:8080/consumption/api/customer/bankcard", null, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();
                // If parsing fails, the generic network-error toast is shown and the list keeps
                // whatever it showed before.
                try{
                    bankCardResponse = gson.fromJson(response, BankCardResponse.class);
                }catch (Exception e){
                    showToast(HttpUtil.NETWORK_ERROR);
                    return;
                }
                // The cards sit two levels deep: the response's content object holds the content
                // list that the adapter renders.
                cardList = bankCardResponse.getContent().getContent();
                adapter.setCardList(cardList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorContent) {
                dismissLoading();
                showToast(errorContent);
            }
        });

    }

}
