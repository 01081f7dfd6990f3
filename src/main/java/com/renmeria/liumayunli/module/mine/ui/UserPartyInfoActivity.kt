/*
 * Lets the user view and edit their party details: residential address, whether they are a party
 * member, and their organizational relationship. initData asks the view model for the saved record
 * and fills the views. The radio group shows or hides the relationship row. Tapping the address
 * opens ProvinceCityDialog, which reports the chosen place back through onCheck. save reads the
 * views back, submits them through the view model, and closes the screen on success. Both requests
 * show a toast when they return a non-empty error message.
 */
package com.renmeria.liumayunli.module.mine.ui

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.renmeria.liumayunli.R
import com.renmeria.liumayunli.base.BaseInjectionActivity
import com.renmeria.liumayunli.dialog.ProvinceCityDialog
import com.renmeria.liumayunli.module.wallet.bean.ProvinceBean
import com.renmeria.liumayunli.network.ViewModel
import com.renmeria.liumayunli.network.viewDIModule
import org.kodein.di.DI
import org.kodein.di.instance

class UserPartyInfoActivity : BaseInjectionActivity(), ProvinceCityDialog.OnCheckListener {

    /**
     * A child container that extends the parent's bindings and adds viewDIModule, so that
     * instance() can resolve the ViewModel below.
     */
    override val di: DI by DI.lazy {
        extend(parentDi)
        import(viewDIModule)
    }
    private val viewModel: ViewModel by instance()

    override fun initData() {
        super.initData()
        // The first lambda handles the loaded record and the second handles the error message. A
        // null record leaves the layout's default state untouched.
        viewModel.getPartyInfo({
            if (it != null) {
                findViewById<AppCompatTextView>(R.id.tv_address).text = it.residentialAddress
                // A flag of 0 selects "no" and hides the relationship row. Any other value, for
                // example 1 or 2, selects "yes" and shows it.
                if (it.communistPartyOfChina == 0) {
                    findViewById<RadioButton>(R.id.rb_no).isChecked = true
                    findViewById<LinearLayout>(R.id.ll_relation_ship).visibility = View.GONE
                } else {
                    findViewById<RadioButton>(R.id.rb_yes).isChecked = true
                    findViewById<LinearLayout>(R.id.ll_relation_ship).visibility = View.VISIBLE
                }
                // The relationship text is filled even when the row is hidden, so switching to
                // "yes" brings back the stored value.
                findViewById<EditText>(R.id.et_relationship).setText(it.organizationalRelationship)
            }
        },
            {
                if (!TextUtils.isEmpty(it)) {
                    Toast.makeText(this@UserPartyInfoActivity, it, Toast.LENGTH_SHORT).show()
                }
            })
    }

    override fun initClicks() {
        super.initClicks()
        setOnceClick(findViewById<ImageView>(R.id.iv_back)) {
            finish()
        }
        setOnceClick(findViewById<AppCompatTextView>(R.id.tv_address)) {
            // The dialog is shown first and this activity is then registered as its listener, so
            // the chosen place arrives in onCheck.
            ProvinceCityDialog().run {
                show(supportFragmentManager, "")
                setOnCheckListener(this@UserPartyInfoActivity)
            }
        }
        setOnceClick(findViewById<AppCompatButton>(R.id.btn_save)) {
            save()
        }
        // Keeps the relationship row visible only while "yes" is checked.
        findViewById<RadioGroup>(R.id.rg_boolean).setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_yes) {
                findViewById<LinearLayout>(R.id.ll_relation_ship).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.ll_relation_ship).visibility = View.GONE
            }
        }
    }

    override fun onCheck(
        province: ProvinceBean.DataEntity.ListEntity,
        city: ProvinceBean.DataEntity.ListEntity?,
        area: ProvinceBean.DataEntity.ListEntity?
    ) {
        // Names are joined with no separator, and a missing city or area is skipped. For example,
        // province "P", city null and area "A" give "PA".
        val address = StringBuilder()
        address.append(province.areaName)
        if (city != null) {
            address.append(city.areaName)
        }
        if (area != null) {
            address.append(area.areaName)
        }
        findViewById<AppCompatTextView>(R.id.tv_address).text = address.toString()
    }

    private fun save() {
        val address = findViewById<AppCompatTextView>(R.id.tv_address).text.toString().trim()
        val relationship = findViewById<EditText>(R.id.et_relationship).text.toString().trim()
        // 1 when the user is a party member, 0 otherwise
        val partyMember = if (!findViewById<RadioButton>(R.id.rb_no).isChecked) 1 else 0
        // When "no" is checked, an empty relationship is sent, so text left in the hidden field is
        // discarded.
        val r = if (findViewById<RadioButton>(R.id.rb_no).isChecked) {
            ""
        } else {
            relationship
        }
        // A blank address (after trimming) sends nothing and shows no message, and the screen
        // stays open.
        if (!TextUtils.isEmpty(address)) {
            viewModel.partyInfo(address, partyMember, r, {
                finish()
            }, {
                if (!TextUtils.isEmpty(it)) {
                    Toast.makeText(this@UserPartyInfoActivity, it, Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_party_info
    }
}
