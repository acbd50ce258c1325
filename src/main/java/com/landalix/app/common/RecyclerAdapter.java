/*
 * Shows a list of T as an optional header row, the data rows, a trailing loading or end-hint row
 * and a footer, or as the header plus one placeholder row when there is no data or loading failed.
 * A data observer recomputes the state on each full notify, onLoadError sets it, and item count,
 * view types and holder creation all read it. The paging cycle is to set the refresh flag, take
 * getNextPage, then report onLoadSuccess or onLoadError, which append rows, notify precise ranges
 * and advance the page. Selected items live in a list and are marked through T's public
 * setSelected(boolean) when it has one.
 */
package com.landalix.app.common;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/*
 * 支持多种模式的,多类型的列表适配器
 * 一种正常的数据类型为999 的数据类型
 * 1001 为空白数据表示
 * 1002 为请求异常的数据表示
 * 1003 为加载更多的数据表示
 * 正常模式时定义加载数据标志
 *
 * 通过布局资源来构造单类型适配器,
 * 通过重写getDefItemViewType以适配多类型
 * 此时需重写onCreateItemViewHolder来构造正常类型的viewHolder
 * 可重写convert函数以加入初始化数据
 *
 * 多选模式下，此时不会主动去除点中样式
 * 可通过为泛形
 * T查找名为setSelected(boolean)
 * 的函数并调用它来实现效果
 *
 * 建议使用
 * recyclerView.getItemAnimator().setChangeDuration(0);来去除动画
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

	/**
	 * NORMAL is also the default state value; EMPTY and ERROR serve both as states and as the view
	 * type every non-header row gets in those states, so subclass view types must not reuse 1001
	 * to 1005.
	 */
	public final static int NORMAL = 999;
	private final int EMPTY = 1001;
	private final int ERROR = 1002;

	private final int LoadingMore = 1003;
	private final int TopViewType = 1004;
	private final int FootViewType = 1005;

	private int mState = NORMAL;
	protected int mEmptyRes, mErrorRes;

	/*
	 * 需要重写convert
	 */
	public abstract void convert(BaseViewHolder holder, T data);

	private View mTopView;
	private View mFootView;
	protected List<T> mData;
	protected Context mContext;
	protected LayoutInflater mLayoutInflater;
	protected int mLayoutResId;


	/*
	 * 多选模式
	 */
	protected Set<Integer> mChecked;
	protected boolean isMultiChoiceMode;

	/*
	 * 下拉显示更多
	 */
	private boolean hasMore = false;
	private LoadingView mLoadingView;
	private OnLoadMoreListener mRequestLoadMoreListener;

	/*
	 * 显示已加载完成
	 */
	private boolean mShowEndHint = false;
	private boolean mEndHintCondition = false;

	/*
	 * 当前请求数据分页，指定一页的数据数
	 */
	private boolean mRefreshing;
	private int page = 1;
	private int mPageSize = 20;

	@Override
	public long getItemId(int position) {
		return position;
	}

	/*
	 *自己的唯一Id，默认为位置
	 */
	public String getItemOwnId(int position) {
		return position + "";
	}

	/*
	 * 多类型时子类需重写
	 */
	public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		// Inflates the layout given to the constructor; a layout id of 0 leaves mLayoutResId at 0,
		// so subclasses built that way need to override this.
		return new BaseViewHolder(mContext, mLayoutInflater.inflate(mLayoutResId, parent, false));
	}

	public void convertEmpty(BaseViewHolder holder) {
	}

	public List<T> getData() {
		return mData;
	}

	public int getDataSize() {
		return mData.size();
	}

	public int getTopCount() {
		return mTopView == null ? 0 : 1;
	}

	public int getFootCount() {
		return mFootView == null ? 0 : 1;
	}

	public int getEndCount() {
		// One trailing row exists while more pages are expected, or when the end hint applies and
		// there is data; for example hasMore false with the hint shown gives 1 for 5 items and 0
		// for none.
		return (!hasMore && !(showEndHint() && !getData().isEmpty())) ? 0 : 1;
	}

	/*
	 *删除所有数据(不通知)
	 */
	public void clear() {
		// Also drops the selection; no notify is sent, so the caller must notify.
		mSelectItem.clear();
		mData.clear();
	}


	/**
	 * 构造正常模式适配器
	 *
	 * @param layoutResId 显示的layout Id
	 * @param data        数据来源
	 */
	public RecyclerAdapter(Context context, int layoutResId, List<T> data) {
		mData = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
		mContext = context;
		mLayoutInflater = LayoutInflater.from(context);
		if (layoutResId != 0) {
			mLayoutResId = layoutResId;
		}
		mEmptyRes = (mErrorRes = com.landalix.app.R.layout.empty_default);

		mLoadingView = new LoadingView();

		registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				super.onChanged();
				// Only full notifies reach onChanged, so range notifications never change the
				// state; while the list stays empty an ERROR state is kept, otherwise it becomes
				// EMPTY.
				if (mData.isEmpty()) {
					mState = (mState != ERROR) ? EMPTY : ERROR;
				} else {
					mState = NORMAL;
				}
			}
		});


		mChecked = new HashSet<>();
		try {
			// Reads T from the concrete subclass's direct generic superclass, so it only resolves
			// when that subclass names a class as T; otherwise, or when T has no public
			// setSelected(boolean), the exception is swallowed, mSelectMethod stays null and
			// applySelected does nothing.
			mSelectMethod = ((Class<T>) (((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0])).getMethod("setSelected", boolean.class);
		} catch (Exception e) {
		}
	}

	public RecyclerAdapter(Context context, int id) {
		this(context, id, null);
	}

	public RecyclerAdapter(Context context, List<T> data) {
		this(context, 0, data);
	}

	public RecyclerAdapter(Context context) {
		this(context, null);
	}

	/*
	 * 移除对应下标数据(需通知)
	 */
	public void remove(int position) {
		// Takes an adapter position; with a header, remove(3) deletes mData[2] and reports removal
		// at 3.
		position -= getTopCount();
		if (position < 0) return;
		mData.remove(position);
		if (mData.isEmpty()) {
			// Emptying the list needs a full notify so the observer switches to the EMPTY
			// placeholder.
			notifyDataSetChanged();
		} else {
			notifyItemRemoved(position + getTopCount());
		}
	}

	public void removeItem(T item) {
		int index = getItemIndex(item);
		// getItemIndex yields getTopCount() - 1 for an absent item, which this test rejects.
		if (index > (getTopCount() - 1)) {
			remove(index);
		}
	}


	/*
	 * 添加数据(需通知)
	 */
	public void add(T data) {
		mData.add(data);
		if (mData.size() == 1) {
			// The first item needs a full notify so the observer leaves the EMPTY placeholder
			// state.
			notifyDataSetChanged();
		} else {
			notifyItemInserted(mData.size() - 1 + getTopCount());
		}
	}

	public void addDataOnly(T data) {
		mData.add(data);
	}

	public void add(int pos, T data) {
		mData.add(pos, data);
		if (mData.size() == 1) {
			notifyDataSetChanged();
		} else {
			notifyItemInserted(pos + getTopCount());
		}
	}

	public void addNotifyAll(T data) {
		mData.add(data);
		notifyDataSetChanged();
	}

	public void addData(List<T> items) {
		mData.addAll(items);
	}


	/*
	 * 设置新数据(需通知)
	 */
	public void setNewData(List<T> data) {
		// Keeps the caller's list itself; with a load-more listener set, hasMore turns on so the
		// trailing loading row can appear.
		mData = data;
		if (mRequestLoadMoreListener != null) {
			hasMore = true;
		}
		notifyDataSetChanged();
	}

	public void setRefresh(boolean refresh) {
		mRefreshing = refresh;
	}


	/**
	 * 选择项
	 */
	private List<T> mSelectItem = new ArrayList<>();

	public void selectIdenticalItem(T data) {
		setSelectItem(getItemIndex(data));
	}

	public void forceSelectIdenticalItem(T data) {
		setSelectItem(Math.max(0, getData().indexOf(data)) + getTopCount());
	}


	public int getItemIndex(T data) {
		return getData().indexOf(data) + getTopCount();
	}

	public T getSelectItem() {
		return mSelectItem.isEmpty() ? null : mSelectItem.get(0);
	}

	public int getSelectPosition() {
		return getItemIndex(getSelectItem());
	}

	public void setSelectItem(T data) {
		if (data == null) return;
		if (isMultiChoiceMode) {
			// Multi-choice appends until mMaxSelectCount is reached, without checking whether the
			// item is already present.
			if (mSelectItem.size() < mMaxSelectCount) {
				mSelectItem.add(data);
				applySelected(data, true);
			}
		} else {
			// Single choice first clears the flag on the previous item, then replaces it.
			applySelectionToCurrent(false);
			mSelectItem.clear();
			mSelectItem.add(data);
			applySelected(data, true);
		}
	}

	private int mMaxSelectCount = Integer.MAX_VALUE;

	public RecyclerAdapter<T> setMultiChoiceMode(boolean multiChoiceMode) {
		isMultiChoiceMode = multiChoiceMode;
		return this;
	}

	public RecyclerAdapter<T> setMaxSelectCount(int maxSelectCount) {
		this.mMaxSelectCount = maxSelectCount;
		return this;
	}

	public void setSelectItem(int pos) {
		// pos is an adapter position; the header and rows past the data map to null, which is
		// ignored.
		setSelectItem(getItem(pos));
	}

	public void unSelectItem(T data) {
		applySelected(data, false);
		mSelectItem.remove(data);
	}


	public void setEmptyResource(int resId) {
		mEmptyRes = resId;
	}

	public List<T> getSelectItems() {
		return mSelectItem;
	}

	public void setHasMore(boolean more) {
		hasMore = more;
	}

	public boolean hasMore() {
		return hasMore;
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		mRequestLoadMoreListener = listener;
	}

	public boolean showEndHint() {
		return mShowEndHint && mEndHintCondition;
	}

	public void setShowEndHint(boolean mShowEndHint) {
		this.mShowEndHint = mShowEndHint;
	}

	public T getItem(int pos) {
		if (mTopView != null) pos--;
		if (pos < 0 || pos >= mData.size()) {
			return null;
		} else {
			return mData.get(pos);
		}
	}


	private Method mSelectMethod;

	/**
	 * 将选中状态修改为给定的状态
	 */
	public final void applySelected(Object data, boolean state) {
		if (data != null && mSelectMethod != null) {
			try {
				mSelectMethod.invoke(data, state);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 将当前选中对象的选中状态修改为给定的状态
	 */
	public final void applySelectionToCurrent(boolean state) {
		applySelected(getSelectItem(), state);
	}

	/* 方向 */
	private boolean HORIZONTAL;

	public void setOrientation(boolean bHORIZONTAL) {
		HORIZONTAL = bHORIZONTAL;
	}

	public void setTopView(View headView) {
		mTopView = headView;
	}

	public void setFootView(View footView) {
		mFootView = footView;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public boolean isRefreshing() {
		return mRefreshing;
	}

	public int getNextPage() {
		// A refresh restarts at page 1; otherwise it is the page after the last one loaded, so
		// after a refresh sets page to 1 the next call returns 2.
		if (isRefreshing()) {
			return 1;
		} else {
			return getPage() + 1;
		}
	}

	public int getPageSize() {
		return mPageSize;
	}

	public void setPageSize(int mPageSize) {
		this.mPageSize = mPageSize;
	}

	public LoadingView getLoadingView() {
		return mLoadingView;
	}


	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		switch (holder.getItemViewType()) {
			case EMPTY:
				makeFullSpan(holder);
				convertEmpty(holder);
				break;
			case ERROR:
				makeFullSpan(holder);
				break;
			case LoadingMore:
				makeFullSpan(holder);
				handleLoadMore(holder);
				break;
			case TopViewType:
			case FootViewType:
				makeFullSpan(holder);
				break;
			default:
				// Data rows are bound with getItem, which removes the header offset from the
				// layout position.
				convert(holder, getItem(holder.getLayoutPosition()));
				break;
		}
	}


	public int getItemCount() {
		if (mState == EMPTY || mState == ERROR) {
			// Placeholder states show only the header and one row; the trailing row and footer are
			// not counted.
			return 1 + getTopCount();
		} else {
			try {
				// For a header, 10 items, more pages and no footer this gives 10 + 1 + 1 + 0 = 12.
				return mData.size() + getEndCount() + getTopCount() + getFootCount();
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}
		}
	}


	@Override
	public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
		// Only a GridLayoutManager present at attach time gets this lookup, which makes header,
		// footer, placeholder and trailing rows span the full width; staggered grids use
		// makeFullSpan during bind instead.
		if (manager instanceof GridLayoutManager) {
			final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
			gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					int type = getItemViewType(position);
					return (type == TopViewType || type == FootViewType || type == EMPTY || type == ERROR || type == LoadingMore) ? gridLayoutManager.getSpanCount() : 1;
				}
			});
		}
	}

	@Override
	public int getItemViewType(int position) {
		if (mTopView != null && position == 0) {
			return TopViewType;
		}

		if (mState == NORMAL) {
			//最后一项显示加载更多
			if ((hasMore || showEndHint()) && position == getItemCount() - 1) {
				return LoadingMore;
			}
		} else {
			// In EMPTY or ERROR every non-header row reports the state itself as its type.
			return mState;
		}

		if (mFootView != null && (position == getItemCount() - 1)) {
			return FootViewType;
		}

		return getDefItemViewType(position);
	}

	public int getDefItemViewType(int position) {
		return super.getItemViewType(position);
	}

	public final void handleLoadMore(RecyclerView.ViewHolder holder) {
		if (hasMore) {
			mLoadingView.onLoadMore();
		} else if (showEndHint()) {
			mLoadingView.showEndHint();
		}
	}

	private final Handler mHandler = new Handler();
	private final Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			notifyItemChanged(getItemCount() - 1);
		}
	};

	public boolean hasRequestData() {
		return mState == EMPTY || !mData.isEmpty();
	}

	public boolean isNormalState() {
		return mState == NORMAL;
	}

	/*
	 * 清除可能存在的资源引用
	 */
	public void recycle() {
		mLoadingView = null;
		mLoadingView = new LoadingView();
	}

	public void onLoadError() {
		if (mData.isEmpty()) {
			// With no data the error placeholder replaces the list; with data only the loading row
			// is told, and only if its view was made.
			mState = ERROR;
			notifyDataSetChanged();
		} else if (mLoadingView.getView() != null) {
			mLoadingView.onLoadFinish(false);
		}
	}

	public void onLoadSuccess(List<T> list) {
		// A full page implies another: with pageSize 20, 20 items give hasNext true, 19 or null
		// give false.
		onLoadSuccess(list, list != null && list.size() >= mPageSize);
	}

	public void onLoadSuccess(List<T> data, boolean hasNext) {
		if (data == null) {
			data = new ArrayList<>();
		}
		if (isRefreshing()) {
			// A refresh drops old rows first, so isEmpty is then true and it takes the full notify
			// path.
			mData.clear();
		}
		boolean isEmpty = mData.isEmpty();
		boolean hasMoreOld = this.hasMore;
		// Counted before appending, so it covers old rows, header, the old trailing row and
		// footer.
		int positionStart = getItemCount();
		mData.addAll(data);
		this.hasMore = hasNext;
		boolean addMore = data.size() > 0;
		if (mShowEndHint) {
			// The end hint needs either earlier data or a full first page; with pageSize 20 a
			// first load of 5 items shows no end row.
			mEndHintCondition = !isEmpty || data.size() >= mPageSize;
		}


		if (isEmpty) {
			//数据有变化调用notifyDataSetChanged
			try {
				// A full notify lets the observer set the state, so an empty first page shows the
				// placeholder, EMPTY unless the state was already ERROR.
				notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (data.isEmpty()) {
			// No new rows: only the old trailing row, if there was one, is updated or removed.
			if (hasMoreOld) {
				if (showEndHint()) {
					notifyItemChanged(getItemCount());
				} else {
					notifyItemRemoved(getItemCount());
				}
			}
		} else if (addMore) {
			if (hasNext) {
				if (hasMoreOld) {
					// The trailing row stays last, so new rows go before it: old 20 rows with no
					// header give positionStart 21 and insertion at 20.
					notifyItemRangeInserted(positionStart - 1, data.size());
				} else {
					notifyItemRangeInserted(positionStart, data.size());
				}
			} else {
				// The old loading row's slot is rebound as the first new item, and the remaining
				// size - 1 items, plus the end hint row when shown, are inserted after it.
				if (hasMoreOld) {
					notifyItemChanged(positionStart - 1);
					notifyItemRangeInserted(positionStart, data.size() - (showEndHint() ? 0 : 1));
				} else {
					notifyItemRangeInserted(positionStart, data.size());
				}
			}
		}

		if (mLoadingView.getView() != null) {
			// The loading view is updated only once created, and is told whether the end hint
			// applies with no next page.
			mLoadingView.onLoadFinish(true, showEndHint() && !hasNext);
		}

		if (isRefreshing()) {
			setPage(1);
		} else {
			setPage(getPage() + 1);
		}

	}


	public final BaseViewHolder createLoadingViewHolder(ViewGroup parent) {
		// The loading view is inflated once and cached in mLoadingView, so every loading holder
		// wraps that same view.
		if (mLoadingView.getView() == null) {
			View view = mLayoutInflater.inflate(com.landalix.app.R.layout.load_more, parent, false);
			mLoadingView.setContent((ViewGroup) view, mRequestLoadMoreListener);
		}

		return new BaseViewHolder(mContext, mLoadingView.getView());
	}

	/*
	 * 整行占满宽度
	 */
	public final void makeFullSpan(BaseViewHolder holder) {
		ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
		if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
			((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
		}
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		BaseViewHolder baseViewHolder = null;
		if (viewType == TopViewType) {
			baseViewHolder = new BaseViewHolder(mContext, mTopView);
			// Header and footer holders wrap the single views given by the setters, so they are
			// kept out of recycling.
			baseViewHolder.setIsRecyclable(false);
		} else if (viewType == FootViewType) {
			baseViewHolder = new BaseViewHolder(mContext, mFootView);
			baseViewHolder.setIsRecyclable(false);
		} else if (mState == NORMAL) {
			if (viewType == LoadingMore) {
				baseViewHolder = createLoadingViewHolder(parent);
			} else {
				baseViewHolder = onCreateItemViewHolder(parent, viewType);
			}

		} else if (mState == EMPTY) {
			if (mEmptyView != null) {
				baseViewHolder = new BaseViewHolder(mContext, mEmptyView);
			} else {
				baseViewHolder = new BaseViewHolder(mContext, mLayoutInflater.inflate(mEmptyRes, parent, false));
			}

			baseViewHolder.setIsRecyclable(false);
		} else if (mState == ERROR) {
			baseViewHolder = new BaseViewHolder(mContext, mLayoutInflater.inflate(mErrorRes, parent, false));
			baseViewHolder.setIsRecyclable(false);
		}

		//去除不知道哪里莫名其妙的残余parent
		if (baseViewHolder.itemView.getParent() != null) {
			((ViewGroup) baseViewHolder.itemView.getParent()).removeView(baseViewHolder.itemView);
		}

		return baseViewHolder;
	}

	private View mEmptyView;

	public void setEmptyView(View emptyView) {
		mEmptyView = emptyView;
	}
}
