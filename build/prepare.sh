#!/usr/bin/env bash
# Merges the libraries' manifests into the app's (build/merge-manifest.py), links the resources of the
# libraries and of src/main/res with Debian's aapt2 into one resource apk,
# generates R (ids of the first commit's R$*.java kept through --stable-ids), writes the Robolectric
# test config, and lays the sources to compile under target/src: src/main/java less
# build/excluded-sources.txt, then stubs/, then the generated R. With all=true (build/compile.sh) a
# failed link of the app's resources falls back to the libraries' alone, so that the sources still compile.
set -euo pipefail
root=$1 aars=$2 out=$3 all=${4:-false}
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/flat" "$out/gen"
manifest=$out/AndroidManifest.xml
python3 "$root/build/merge-manifest.py" "$root/src/main/AndroidManifest.xml" "$manifest" "$aars"/*/AndroidManifest.xml

# 1. Compile each library's res/ once (androidx core's android:lStar is not in the API 29 framework).
pkgs=() libflats=()
for dir in "$aars"/*/; do
  dir=${dir%/}; name=$(basename "$dir")
  [ -f "$dir/AndroidManifest.xml" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  flat=$out/flat/$name.zip
  if [ ! -f "$flat" ]; then
    sed -i '/<attr name="android:lStar"\/>/d' "$dir"/res/values/values.xml 2>/dev/null || true
    aapt2 compile --dir "$dir/res" -o "$flat"
  fi
  libflats+=(-R "$flat")
done
pkgs+=(com.talrera.compose com.ak.countrypicker)

# 2. The app's resources.
rm -f "$out/flat/app.zip"
appflat=()
if [ -d "$root/src/main/res" ]; then
  aapt2 compile --dir "$root/src/main/res" -o "$out/flat/app.zip"
  appflat=(-R "$out/flat/app.zip")
fi

# 3. Ids that the first commit's R$*.java give keep their values: a first link lists every resource,
#    then build/stable-ids.py gives each an id that agrees with them (glide's R$string, whose ids
#    clash with the app's styles, aside).
ids=$out/stable-ids.txt
rfiles=("$root"/src/main/java/com/landalix/app/R\$*.java "$root"/src/main/java/com/ak/countrypicker/R\$*.java
        "$root"/src/main/java/androidx/lifecycle/runtime/R\$*.java)

# 4. Link.
rm -rf "$out/gen" && mkdir -p "$out/gen"
link() {
  aapt2 link -I "$fw" --manifest "$1" -o "$out/res.apk" --java "$out/gen" --auto-add-overlay \
    --non-final-ids --stable-ids "$ids" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
    $([ -d "$root/src/main/assets" ] && echo -A "$root/src/main/assets") "${libflats[@]}" "${@:2}"
}
link_with_ids() {
  : > "$ids"
  link "$@" --emit-ids "$out/emitted-ids.txt" && python3 "$root/build/stable-ids.py" "$out/emitted-ids.txt" "$ids" "${rfiles[@]}" && link "$@"
}
if ! link_with_ids "$manifest" "${appflat[@]}"; then
  [ "$all" = true ] || exit 1
  # Diagnostic compile only: without the app's resources, so that the sources still get compiled.
  echo "error: resource link failed; compiling against the libraries' resources alone" >&2
  sed -E 's/android:(icon|label|theme|networkSecurityConfig)="@[^"]*"//' "$manifest" > "$out/bare-manifest.xml"
  link_with_ids "$out/bare-manifest.xml"
fi
# androidx core reads ColorStateListItem_android_lStar, which the API 29 link cannot give: let it read
# the index of the same attribute in the app namespace.
f=$out/gen/androidx/core/R.java
n=$(sed -n 's/.*public static int ColorStateListItem_lStar=\([0-9]*\);.*/\1/p' "$f")
sed -i "s/\(public static int ColorStateListItem_lStar=$n;\)/\1 public static int ColorStateListItem_android_lStar=$n;/" "$f"

# 5. Robolectric finds the resources through this file on the test class path.
mkdir -p "$out/test-config/com/android/tools"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/res.apk
android_merged_manifest=$manifest
android_merged_assets=$root/src/main/assets
android_custom_package=com.landalix.app
PROPS

# 6. Sources: the R$*.java of the first commit stand twice (the generated R holds them) and stay out,
#    like what build/excluded-sources.txt lists.
rm -rf "$out/src" && mkdir -p "$out/src"
cp -r "$root/src/main/java/." "$out/src/"
find "$out/src" -name 'R$*.java' -delete
grep -v '^\s*#' "$root/build/excluded-sources.txt" | while read -r f; do
  [ -n "$f" ] && rm -rf "$out/src/$f"
done
[ -d "$root/stubs" ] && cp -r "$root/stubs/." "$out/src/"
cp -r "$out/gen/." "$out/src/"
true
