/*
 * Lists locally stored notification settings as rows with switches and syncs each change to the
 * server. On creation it reads all Setting rows from Realm and drops the news setting unless the
 * current account has the news feature. It then inflates one row per remaining setting. Flipping a
 * switch writes the new value to Realm in a transaction and sends the full key/value set through
 * PatchSettingsController. The Realm instance and the controller live as long as the activity and
 * are released in onDestroy.
 */
package teach.core.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import teach.core.R;
import teach.core.R2;
import teach.core.api.profile.GetSettingsController;
import teach.core.api.profile.PatchSettingsController;
import teach.core.models.AccountModel;
import teach.core.models.Setting;
import teach.core.utils.Prefs;

public class NotifSettingsActivity extends AppCompatActivity implements
        GetSettingsController.ApiCallback,
        PatchSettingsController.ApiCallback {

    @BindView(R2.id.ll_root)
    LinearLayout llRoot;

    @BindView(R2.id.iv_back)
    ImageView btnBack;

    /**
     * Realm query results over every Setting. The field is reassigned in packSettingsRequest so
     * the request is built from all stored settings.
     */
    private RealmResults<Setting> settings;
    private Realm mRealm;
    private PatchSettingsController mPatchSettings;


    @Override
    protected void onDestroy() {
        // Releases the controller and the Realm opened in onCreate. The isClosed check prevents a
        // second close.
        if (mPatchSettings != null) {
            mPatchSettings.destroy();
        }

        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }

        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notif_settings);

        ButterKnife.bind(this);
        mRealm = Realm.getDefaultInstance();

        mPatchSettings = new PatchSettingsController(this, this);

        btnBack.setOnClickListener(view -> finish());

        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(this);

        settings = mRealm.where(Setting.class).findAll();

        // With no stored settings there is nothing to show, so the screen closes immediately.
        if (settings == null || settings.size() < 1) {
            finish();
        } else {
            String xAccount = Prefs.getXAccountId(this);
            // An empty stored account id maps to 0; otherwise the string is parsed as an integer.
            // When no account matches, no rows are added and the list stays empty.
            AccountModel account = mRealm.where(AccountModel.class).equalTo("id", !xAccount.isEmpty() ? Integer.parseInt(xAccount) : 0).findFirst();

            if (account != null) {
                // copyFromRealm gives an unmanaged copy of the account, whose features are then
                // read.
                AccountModel accountModel = mRealm.copyFromRealm(account);
                boolean haveNews = false;

                if (accountModel != null && accountModel.getFeatures() != null && accountModel.getFeatures().isNews()) {
                    haveNews = true;
                }

                for (Setting setting : settings) {
                    // Example: with settings keyed news and one other key, and an account lacking
                    // the news feature, only the other key's row is added.
                    if (!haveNews && setting.getKey().equals("news")) {
                        continue;
                    }

                    addSetting(setting, inflater);
                }
            }

        }
    }

    private void addSetting(Setting setting, LayoutInflater inflater) {
        // Inflated with attachToRoot false so the row takes llRoot's layout params. The row is
        // then added explicitly at the end of this method.
        LinearLayout llSetting = (LinearLayout) inflater.inflate(R.layout.item_setting, llRoot, false);

        TextView tvName = llSetting.findViewById(R.id.tv_name);
        SwitchCompat switchCompat = llSetting.findViewById(R.id.sw_setting);

        tvName.setText(setting.getName());

        switchCompat.setChecked(setting.isOn());
        // The listener captures this setting object. The Realm write must sit between
        // beginTransaction and commitTransaction. The request is packed only after the commit, so
        // the query in packSettingsRequest sees the new value.
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mRealm.beginTransaction();
            setting.setOn(isChecked);
            mRealm.copyToRealmOrUpdate(setting);
            mRealm.commitTransaction();

            packSettingsRequest();
        });

        llRoot.addView(llSetting);
    }

    private void packSettingsRequest() {
        settings = mRealm.where(Setting.class).findAll();

        JsonObject object = new JsonObject();

        // Builds one boolean property per stored key, e.g. news mapped to true. A repeated key
        // would overwrite the earlier value in the JsonObject.
        for (Setting setting : settings) {
            object.addProperty(setting.getKey(), setting.isOn());
        }

        mPatchSettings.start(object);
    }


    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onSettingsResponse(RealmList<Setting> settings) {

    }

    @Override
    public void onSettingsResponse() {

    }

    @Override
    public void onSettingsError() {
    }

}
