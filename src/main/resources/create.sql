-- The content database: every table and column that the library's SQL reads.
create table oecx_article (
  article_id integer primary key,
  article_type_id integer,
  word_count integer,
  xml_title varchar(4000),
  xlevel integer,
  sort_title varchar(4000)
);

create table oecx_toc (
  toc_id integer primary key,
  article_id integer,
  toc_level integer,
  seq_nbr integer,
  prnt_toc_id integer,
  xml_title varchar(4000),
  sort_title varchar(4000),
  usg_type_id integer,
  word_count integer,
  has_content varchar(3),
  xml_content clob
);

create table oecx_xml_assembly (
  xml_assembly_id integer primary key,
  xml_content clob
);

create table oecx_xml_assembly_def (
  xml_assembly_id integer,
  binary_id integer
);

create table oecx_binary (
  binary_id integer primary key,
  width integer,
  height integer,
  thumbnail_width integer,
  thumbnail_height integer
);

create table oecx_author_info (
  auth_id integer primary key,
  xml_author_info clob
);

create table oecx_index_entry (
  idx_struct_id integer primary key,
  toc_id integer,
  xml_index_entry clob,
  xml_topic_map clob
);

create table oecx_subject_lookups (
  subject_id integer primary key,
  eb_article_id integer,
  ebi_article_id integer,
  ebk_article_id integer,
  concise_article_id integer
);

create table oecx_edit_unit (
  edit_unit_id integer primary key,
  article_id integer
);

create table eb_subj_toc_lookup (subject_id integer, toc_id integer);
create table ebi_subj_toc_lookup (subject_id integer, toc_id integer);
create table ebk_subj_toc_lookup (subject_id integer, toc_id integer);
create table concise_subj_toc_lookup (subject_id integer, toc_id integer);
