/*
 * Runs the contact screen: it plugs its presenter and layout into the shared MVP base and turns
 * taps on the email and phone rows into outgoing intents. The email tap opens a draft with subject
 * and presenter-built text, and the phone tap opens a dialer; the toolbar is set up again on every
 * resume.
 */
package ro.weldanix.android.client.usecase.menu.contact.view;

import android.content.Intent;
import android.net.Uri;

import butterknife.OnClick;

import contact.ContactContract;
import contact.ContactPresenter;

import contactview.ContactView;

import ro.weldanix.android.client.R;

import base.BaseMvpFragment;

public class ContactFragment extends BaseMvpFragment<ContactContract> implements ContactView {

    @Override
    protected ContactContract createPresenter() {
        return new ContactPresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.menu_help_contact_fragment;
    }

    @OnClick(R.id.tv_contact_email)
    void onContactEmailClicked() {
        // The presenter builds the body text from the current context; it becomes the email's
        // EXTRA_TEXT.
        String feedbackText = getPresenter().getFeedbackText(getContext());
        String email = getActivity().getString(R.string.contact_mail);

        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle the mailto
        // scheme, with the address as the scheme-specific part.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", email, null));

        String subject = getActivity().getString(R.string.menu_feedback);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, feedbackText);

        startActivity(emailIntent);
    }

    @OnClick(R.id.tv_contact_phone)
    void onPhoneClicked() {
        // ACTION_DIAL only fills in the number in the dialer and does not place the call, so no
        // CALL_PHONE permission is requested here.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + getString(R.string.contact_phone)));
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Placed in onResume so the title and toolbar are applied again each time this fragment
        // returns to the foreground.
        getToolbarHost().showToolbar();
        getToolbarHost().setTitle(getString(R.string.help_contact));
    }
}
