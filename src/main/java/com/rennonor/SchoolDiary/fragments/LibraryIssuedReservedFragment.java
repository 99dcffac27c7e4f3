/*
 * Builds one carousel page from its arguments: a cover drawable id and a serialized book. The last
 * text line shows the due date formatted by DateUtils.getDate when the book has one, and otherwise
 * the author. Create pages with newInstanceWithData so that both arguments are present.
 */
package com.rennonor.SchoolDiary.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rennonor.SchoolDiary.R;
import com.rennonor.SchoolDiary.pojo.LibrarySearchBook;
import com.rennonor.SchoolDiary.util.DateUtils;

/**
 * One cover of the "My readings" carousels: the book's cover image, its title, and its author or,
 * for an issued copy, the date it is due back.
 */
public class LibraryIssuedReservedFragment extends Fragment {

    public static LibraryIssuedReservedFragment newInstanceWithData(Integer image, LibrarySearchBook.Items book) {
        LibraryIssuedReservedFragment fragment = new LibraryIssuedReservedFragment();
        Bundle args = new Bundle();
        // putInt unboxes image, so image must not be null.
        args.putInt("image", image);
        args.putSerializable("book", book);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.library_issued_reserved_fragment, container, false);
        // The book is read back from the serialized arguments, so it also survives when the
        // fragment is recreated.
        LibrarySearchBook.Items book = (LibrarySearchBook.Items) requireArguments().getSerializable("book");
        ((ImageView) view.findViewById(R.id.imgBook)).setImageResource(requireArguments().getInt("image"));
        ((TextView) view.findViewById(R.id.txtTitle)).setText(book.getTitle());
        ((TextView) view.findViewById(R.id.txtAuthor)).setText(book.getDueDate() != null
                ? DateUtils.getDate(book.getDueDate(), true) : book.getAuthor());
        return view;
    }
}
