package quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import quaralix.esaisj.com.app.R;

/**
 * One picture page of PicVideoActivity, loaded from the "url" argument.
 */
public class PhotoFragment extends Fragment {

    public static PhotoFragment newInstance(String url) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo, container, false);
        ImageView ivPhoto = view.findViewById(R.id.iv_photo);
        String url = getArguments() != null ? getArguments().getString("url") : null;
        Glide.with(this).load(url).into(ivPhoto);
        ivPhoto.setOnClickListener(v -> requireActivity().finish());
        return view;
    }
}
