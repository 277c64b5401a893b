/*
 * Renders one goods entry's media grid in a RecyclerView: main pictures, an add-picture tile while
 * that list is under selectMax, one video tile, installation-environment pictures and an add tile
 * for them. getItemCount and getItemViewType both derive the slot layout from list, evnList,
 * selectMax and isHideEvn, so they must be changed together and setList must run before the grid
 * is drawn. onBindViewHolder fills each slot and sends taps to the listeners passed in or to
 * Router receivers; add, delete and video actions carry mPosition. Picture deletions are only
 * requested through the receivers, and the lists themselves change only through setList.
 */
package quaralix.esaisj.com.app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.silencedut.router.Router;

import java.util.ArrayList;
import java.util.List;

import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.activity.video.JZVideoActivity;
import quaralix.esaisj.com.app.module.fragment.placeorder.AddGoodsActivity;
import quaralix.esaisj.com.app.module.fragment.placeorder.AddVideoActivity;
import quaralix.esaisj.com.app.module.fragment.placeorder.UploadVideoActivity;
import quaralix.esaisj.com.app.router.TemplateRouter;
import quaralix.esaisj.com.app.router.Tianjiasangpin;
import quaralix.esaisj.com.app.router.Tianjiasangpin2;
import quaralix.esaisj.com.app.utils.VideoUtils;
import quaralix.esaisj.com.app.widget.BottomSheetDialogUtil;

public class AcGridImageTianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives taps on the add-picture tile, called with mPosition rather than a row index.
     */
    private final AcGridImageTianAdapter.onAddPicClickListener mOnAddPicClickListener;
    /**
     * Receives taps on the environment add tile; when null at construction, isHideEvn drops that
     * slot from the count.
     */
    private final InstallPicAdapter.onInstallPicClickListener onInstallPicClickListener;
    private final LayoutInflater mInflater;
    private final Activity context;
    /**
     * Main picture URLs; grid positions 0 to size-1 map directly onto this list.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Cap shared by both lists: once a list holds this many entries, its add tile is dropped from
     * the count and the view types.
     */
    private int selectMax = 9;
    /**
     * Identifies this grid in every listener and receiver call that carries it; fixed at
     * construction and never a row position.
     */
    private final int mPosition;
    /**
     * View-type constants returned by getItemViewType; TYPE_CAMERA marks the add-picture tile.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_EVN = 4;
    public static final int TYPE_PICTURE_INSTALL =5;
    /**
     * TYPE_QA shares the value 5 with TYPE_PICTURE_INSTALL and is the type returned for
     * environment pictures, so the two can't be told apart.
     */
    public static final int TYPE_QA =5;
    /**
     * Video URL: empty means the video tile offers to add one, non-empty means it plays the video
     * and shows a delete button.
     */
    String installVideo="";
    /**
     * Only picks the add tile's icon; it affects neither counting nor view types.
     */
    boolean mustSelectPicture=true;

    /**
     * Environment picture URLs, placed after the video tile; setList keeps the previous list when
     * passed null.
     */
    private List<String> evnList = new ArrayList<>();

    /**
     * Chooses whether TemplateRouter or Tianjiasangpin2 receives main-picture deletions.
     */
    boolean isFromTemplate=false;

    public void setFromTemplate(boolean fromTemplate) {
        isFromTemplate = fromTemplate;
    }

    /**
     * Field initializers, including isHideEvn = false, run before this body, so the assignment
     * below is the value that sticks.
     */
    public AcGridImageTianAdapter(Activity context, AcGridImageTianAdapter.onAddPicClickListener onAddPicClickListener, InstallPicAdapter.onInstallPicClickListener onInstallPicClickListener,int position) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = onAddPicClickListener;
        this.mPosition=position;
        this.onInstallPicClickListener = onInstallPicClickListener;
        if (this.onInstallPicClickListener == null) {
            isHideEvn = true;
        }
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The lists are stored as given, not copied, and no notify call is made here, so the grid
     * redraws only when one is triggered elsewhere.
     */
    public void setList(List<String> list, String installVideo, List<String> evnList) {
        this.installVideo=installVideo;
        this.list = list;
        if (evnList != null) {
            this.evnList = evnList;
        }

    }
    public void isMustSelectPicture(boolean b){
        this.mustSelectPicture=b;
    }
    /**
     * Counts only main pictures, unlike getItemCount, which also counts tiles and environment
     * pictures.
     */
    public int getCount() {
        return list.size();
    }

    /**
     * Removes the environment add slot; set by the constructor when no install listener is given.
     */
    public boolean isHideEvn = false;

    /**
     * Total is main pictures plus environment pictures plus extra tiles. With the environment slot
     * shown, the extras are the video tile plus one add tile for each list below selectMax; hiding
     * removes one slot in every branch. Example: selectMax 9, 3 pictures, 2 environment pictures,
     * not hidden gives 3 + 2 + 1 + 2 = 8.
     */
    @Override
    public int getItemCount() {
        if (isHideEvn) {
            if (list.size() < selectMax) {
                if (evnList.size() < selectMax) {
                    return list.size() + evnList.size() + 1 + 1;
                } else {
                    return list.size() + evnList.size() + 1;
                }
            } else {
                if (evnList.size() < selectMax) {
                    return list.size() + evnList.size() + 1;
                } else {
                    return list.size() + evnList.size();
                }
            }
        } else {
            if (list.size() < selectMax) {
                if (evnList.size() < selectMax) {
                    return list.size() + evnList.size() + 1 + 2;
                } else {
                    return list.size() + evnList.size() + 1 + 1;
                }
            } else {
                if (evnList.size() < selectMax) {
                    return list.size() + evnList.size() + 1 + 1;
                } else {
                    return list.size() + evnList.size() + 1;
                }
            }
        }


    }

    /**
     * Tests run in a fixed order, so a position matched earlier never reaches a later test. With 3
     * pictures, 2 environment pictures and selectMax 9: 0-2 picture, 3 camera, 4 video, 5-6
     * TYPE_QA, 7 TYPE_EVN. Once the picture list is full, the camera slot disappears and every
     * later slot moves up by one.
     */
    @Override
    public int getItemViewType(int position) {

        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        }
        // The video tile follows the pictures directly when the camera tile is absent, and sits
        // one slot further otherwise.
        if ((list.size() == position && list.size() >= selectMax)
                || (position == (list.size() + 1) && list.size() < selectMax)) {
            return TYPE_VIDEO;
        }
        // The environment add tile comes after all environment pictures, and only while evnList is
        // below selectMax.
        if ((list.size()+1 + evnList.size() == position && list.size() >= selectMax&&evnList.size() < selectMax)
                || (position == (list.size() + 2 + evnList.size()) && list.size() < selectMax&&evnList.size() < selectMax)) {
            return TYPE_EVN;
        }
        // Positions below list.size() that matched nothing above are main pictures.
        if(list.size() >0 && list.size()-1>=position){
            return TYPE_PICTURE;
        }
        // Remaining positions, between the video tile and the environment add tile, are
        // environment pictures when there are any.
        if(evnList.size() >0&&!isHideEvn){
            return TYPE_QA;
        }
        // Fallback, also reached when environment pictures are hidden.
        return TYPE_PICTURE;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Camera, picture and environment-picture slots share the gv_filter_image layout and
        // ViewHolder; only the video and environment add tiles get their own holders.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if (i == TYPE_VIDEO) {
            view = mInflater.inflate(R.layout.acgrid_video_layout, viewGroup, false);
            viewHolder = new VideoViewHolder(view);
        } else if (i == TYPE_EVN) {
            view = mInflater.inflate(R.layout.item_install_image, viewGroup, false);
            viewHolder = new InstallViewHolder(view);
        } else {
            view = mInflater.inflate(R.layout.gv_filter_image, viewGroup, false);
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * 判断是否显示+号的item
     */
    private boolean isShowAddItem(int position) {
        // The add tile sits at index list.size(), and only while the list is below selectMax; at
        // or above the cap it never shows.
        int size = list == null || list.size() == 0 ? 0 : list.size();
        if (list.size() > selectMax) {
            return false;
        } else {
            return position == (list.size()) && (size != selectMax);
        }
    }

    /**
     * Holder for the video tile: icon, label, delete button, and the whole tile as the click
     * target.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView addVideoView;
        ImageView deleteVideoView;
        RelativeLayout video_layout;
        TextView tv_video;
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_video=itemView.findViewById(R.id.tv_video);
            addVideoView=itemView.findViewById(R.id.iv_video);
            deleteVideoView=itemView.findViewById(R.id.img_video_delete);
            video_layout=itemView.findViewById(R.id.video_layout);

        }
    }

    /**
     * Holder for the environment add tile, with its unused delete area and the help icon.
     */
    public class InstallViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;
        ImageView iv_qa;

        public InstallViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.fiv);
            ll_del = itemView.findViewById(R.id.ll_del);
            iv_qa = itemView.findViewById(R.id.iv_qa);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // Options are rebuilt on every bind and shared by main and environment picture loads.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        options.transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(10)));
        // The delete area is INVISIBLE rather than GONE, so it keeps its layout space.
        if (getItemViewType(position) == TYPE_CAMERA) {
            if(mustSelectPicture){
                ((ViewHolder)viewHolder).mImg.setImageResource(R.mipmap.add_pic);
            } else {
                ((ViewHolder)viewHolder).mImg.setImageResource(R.mipmap.add_pic_no_select);
            }

            ((ViewHolder) viewHolder).mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick(mPosition));
            ((ViewHolder) viewHolder).ll_del.setVisibility(View.INVISIBLE);
            ((ViewHolder) viewHolder).tv_add_pic.setVisibility(View.VISIBLE);
        }else if(getItemViewType(position) == TYPE_VIDEO){
            // With an empty URL the delete listener is removed as well, so a recycled holder can't
            // delete a video.
            if(TextUtils.isEmpty(installVideo)){
                ((VideoViewHolder)viewHolder).addVideoView.setImageResource(R.mipmap.add_video);
                ((VideoViewHolder)viewHolder).tv_video.setText("添加视频");
                ((VideoViewHolder)viewHolder).deleteVideoView.setVisibility(View.GONE);
                ((VideoViewHolder)viewHolder).deleteVideoView.setOnClickListener(null);
            } else {
                ((VideoViewHolder)viewHolder).deleteVideoView.setVisibility(View.VISIBLE);
                ((VideoViewHolder)viewHolder).addVideoView.setImageResource(R.mipmap.check_video);
                ((VideoViewHolder)viewHolder).tv_video.setText("查看视频");
                ((VideoViewHolder)viewHolder).deleteVideoView.setOnClickListener(view -> {
                    // Deletion waits for confirmation; the adapter position is read at that
                    // moment, and the call is dropped if the row has left the adapter.
                    TipDialog.with(context).message("确定删除视频吗?").onYes(v -> {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            // Clearing the URL locally makes the redraw show the add state at
                            // once.
                            installVideo="";
                            notifyItemChanged(position);
                            Router.instance().getReceiver(Tianjiasangpin2.class).deleteVideo(mPosition, adapterPosition);
                        }
                    }).show();

                });
            }

                ((VideoViewHolder)viewHolder).video_layout.setOnClickListener(view -> {
                     // With a URL the tile plays it: QQ video addresses open AddVideoActivity in
                     // mode "1" with the address, and others open JZVideoActivity.
                     if(TextUtil.textNotEmpty(installVideo) ){   //如果有视频地址了
                           if(VideoUtils.isQQVideo(installVideo)){
                               Intent intent=new Intent(context, AddVideoActivity.class);
                               intent.putExtra("type","1");
                               intent.putExtra("src",installVideo);
                               context.startActivity(intent);
                           }else{
                               JZVideoActivity.startActivity(context,installVideo);
                           }

                   }else{
                       // Without a URL the choices are linking a video, plus uploading one when
                       // the host is an AddGoodsActivity that allows it.
                       String[] listStr  = new String[]{"添加视频链接"};
                       if(context instanceof AddGoodsActivity){
                            if(((AddGoodsActivity)context).isShowUploadVideo()){
                                listStr  = new String[]{"添加视频链接","上传视频"};
                            }
                       }
                       // With one choice the link screen opens directly; either way the result
                       // returns to the activity under request code 101.
                       if(listStr.length==1){
                           Intent intent=new Intent(context, AddVideoActivity.class);
                           intent.putExtra("type","0");
                           context.startActivityForResult(intent,101);
                       }else{
                           BottomSheetDialogUtil.init(context, listStr, "", (sheetView, which) -> {
                               if(which==0){
                                   Intent intent=new Intent(context, AddVideoActivity.class);
                                   intent.putExtra("type","0");
                                   context.startActivityForResult(intent,101);
                               }else {
                                   Intent intent=new Intent(context, UploadVideoActivity.class);
                                   context.startActivityForResult(intent,101);
                               }
                           }).show();
                       }

                       // Runs as soon as the screen or sheet is opened, not when a result comes
                       // back.
                       Router.instance().getReceiver(Tianjiasangpin.class).tianjiashipin(mPosition);
                     }


            });

        } else if (getItemViewType(position) == TYPE_EVN) {
            ((InstallViewHolder)viewHolder).mImg.setImageResource(R.mipmap.install_env);
            ((InstallViewHolder) viewHolder).mImg.setOnClickListener(v -> onInstallPicClickListener.onInstallPicClick(mPosition));
            ((InstallViewHolder) viewHolder).ll_del.setVisibility(View.INVISIBLE);
            ((InstallViewHolder) viewHolder).iv_qa.setOnClickListener(v -> {
                        // The help icon shows a fixed one-button tip dialog that does nothing on
                        // confirm.
                        TipDialog.with(context).title("")
                                .message("1. 商品图片可上传 9张，支持jpg/jpeg/png格式; 上传清晰的图片，方便师傅接单和服务。\n" +
                                        "\n" +
                                        "2. 有效的辅导视频，可更好地指导师傅完成安装或其他服务，降低售后压力。\n" +
                                        "\n" +
                                        "3. 上传安装环境图 (限 9张)，可提高师傅安装效率，降低售后成本")
                                .singleYesBtn()
                                .yesText("知道了")
                                .onYes(unused -> {}).show(3);

                    });
        } else if(getItemViewType(position) == TYPE_PICTURE) {
            // A position past the picture list leaves the holder as it was.
            if (list.size() > position) {
                Glide.with(viewHolder.itemView.getContext())
                        .load(list.get(position)).apply(options).into(((ViewHolder) viewHolder).mImg);
                ((ViewHolder) viewHolder).ll_del.setVisibility(View.VISIBLE);
                ((ViewHolder) viewHolder).ll_del.setOnClickListener(v -> {
                    // For main pictures the adapter position equals the picture index, since
                    // pictures start at slot 0.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        if(isFromTemplate){
                            Router.instance().getReceiver(TemplateRouter.class).deleteImage(mPosition, 1, adapterPosition);
                        }else{
                            Router.instance().getReceiver(Tianjiasangpin2.class).deleteImage(mPosition, 1, adapterPosition);
                        }

                    }
                });
                //设置Item点击监听
                if (mItemClickListener != null) {
                    // Rows bound while no listener was set get no click handler until they are
                    // bound again.
                    viewHolder.itemView.setOnClickListener(v -> {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    });
                }
            }

        }else if (getItemViewType(position) == TYPE_QA) {
           // Maps the position back to an evnList index by skipping the pictures, the video tile
           // and, while the list is below selectMax, the camera tile. Example: 3 pictures,
           // selectMax 9, position 5 gives 5 - 3 - 2 = 0.
           int i;
            if(list.size() >= selectMax){
                i=position - list.size() - 1 ;
            } else {
                i=position - list.size()-2 ;

            }
            Glide.with(viewHolder.itemView.getContext()).load(evnList.get(i))
                    .apply(options)
                    .into(((ViewHolder) viewHolder).mImg);
            ((ViewHolder) viewHolder).ll_del.setVisibility(View.VISIBLE);
            ((ViewHolder) viewHolder).ll_del.setOnClickListener(v -> {
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // Deletion type 2 uses the evnList index fixed at bind time, not the current
                    // adapter position.
                    Router.instance().getReceiver(Tianjiasangpin2.class).deleteImage(mPosition, 2, i);
                }
            });
            //设置Item点击监听
            if (mItemClickListener != null) {
                // onInstallItemClick receives the evnList index, not the adapter position.
                int k=i;
                viewHolder.itemView.setOnClickListener(v -> {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    mItemClickListener.onInstallItemClick(k, v);
                });
            }
        }


    }

    /**
     * Holder shared by the add, main-picture and environment-picture slots.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;
        TextView tv_duration;
        TextView tv_add_pic;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_add_pic = itemView.findViewById(R.id.tv_add_pic);
            mImg = itemView.findViewById(R.id.fiv);
            ll_del = itemView.findViewById(R.id.ll_del);
            tv_duration = itemView.findViewById(R.id.tv_duration);
        }
    }
    /**
     * Read at bind time and again when a row is tapped.
     */
    protected AcGridImageTianAdapter.OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(AcGridImageTianAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * onItemClick receives a main picture's adapter position; onInstallItemClick receives an index
     * into evnList.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);

        void onInstallItemClick(int position, View v);
    }

    /**
     * Called with the grid's mPosition, not the tapped row.
     */
    public interface onAddPicClickListener {
        void onAddPicClick(int position);
    }

}
